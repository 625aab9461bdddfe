/*
 * Tests the asset detail screen, reached by searching the inventory list and tapping the first
 * row. The first test checks the info fields, the three lists of the records fragment tagged "1",
 * and that a recreated detail still shows the same records. The second checks the action sheet:
 * for the first asset each of the three items only shows a refusal toast, and for the second asset
 * each item starts its form.
 */
package com.melbedex.assetmanagement;

import static com.melbedex.assetmanagement.AssetListTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melbedex.assetmanagement.activity.AssetDetailActivity;
import com.melbedex.assetmanagement.activity.AssetallocationActivity;
import com.melbedex.assetmanagement.activity.AssetdistributionActivity;
import com.melbedex.assetmanagement.activity.InventoryActivity;
import com.melbedex.assetmanagement.activity.UpdateAssetsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AssetDetailTest {
    @Rule
    public App app = new App();

    /**
     * Searches with the keyword, taps the first result and builds the detail screen it started,
     * with its requests settled.
     */
    static AssetDetailActivity detail(InventoryActivity inv, String keyword) {
        AssetListTest.search(inv, keyword);
        App.click(AssetListTest.row(inv, 0));
        return App.next(inv, AssetDetailActivity.class);
    }

    static View list(View records, int id) {
        // The first child is either the first record row or the empty-state view.
        return ((RecyclerView) records.findViewById(id)).getChildAt(0);
    }

    @Test
    public void detailShowsBasicInfoAndRecords() {
        AssetDetailActivity d = detail(AssetListTest.open("admin"), "打印机");
        View info = d.findViewById(R.id.fragment_container);
        // The seven fields are joined by spaces, so one assertion shows them all on failure.
        assertEquals("ZC20230303001 办公设备 苏州精工制造有限公司 智能制造事业部 设备部 李娜 新购入", text(info, R.id.bianma) + " " + text(info, R.id.fenlei) + " "
                + text(info, R.id.gongsi) + " " + text(info, R.id.shiyebu) + " " + text(info, R.id.bumen) + " " + text(info, R.id.suoshuren) + " " + text(info, R.id.laiyuan));
        App.click(d.findViewById(R.id.cuozuojilu));
        // The records fragment exists only after the records tab has been clicked.
        View records = d.getSupportFragmentManager().findFragmentByTag("1").getView();
        View use = list(records, R.id.mRecyclerView);
        assertEquals("黄涛 生产部 已领用", text(use, R.id.name) + " " + text(use, R.id.bumen) + " " + text(use, R.id.state));
        // Both other record lists show the empty-state text.
        assertEquals("暂无数据!", text(list(records, R.id.mRecyclerView1), R.id.tv_empty_content));
        assertEquals("暂无数据!", text(list(records, R.id.mRecyclerView2), R.id.tv_empty_content));

        // a detail that the system re-creates, as on rotation, shows the same asset
        ActivityController<AssetDetailActivity> again = Robolectric.buildActivity(AssetDetailActivity.class, d.getIntent()).setup();
        App.click(again.get().findViewById(R.id.cuozuojilu));
        again.recreate();
        // recreate rebuilds the activity; settle lets the requests of the new instance answer.
        App.settle();
        use = list(again.get().getSupportFragmentManager().findFragmentByTag("1").getView(), R.id.mRecyclerView);
        assertEquals("黄涛 生产部 已领用", text(use, R.id.name) + " " + text(use, R.id.bumen) + " " + text(use, R.id.state));
    }

    @Test
    public void actionSheetRefusesAnAssetInUseAndOpensTheFormsForAFreeOne() {
        InventoryActivity inv = AssetListTest.open("admin");
        AssetDetailActivity d = detail(inv, "打印机");
        int[] items = {R.id.xiugai, R.id.paifa, R.id.diaobo};
        String[] refusals = {"该资产暂不可修改", "该资产不可派发", "该资产不可调拨"};
        // Each round opens the sheet, taps one item and reads its toast, then taps R.id.text in
        // the popup before the next round reopens the sheet.
        for (int i = 0; i < 3; i++) {
            App.click(d.findViewById(R.id.button));
            App.click(AssetListTest.popup(d).findViewById(items[i]));
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            App.click(AssetListTest.popup(d).findViewById(R.id.text));
        }
        // The next detail is built from the inventory's next started intent, not from this one.
        d.finish();
        d = detail(inv, "笔记本");
        Class<?>[] forms = {UpdateAssetsActivity.class, AssetdistributionActivity.class, AssetallocationActivity.class};
        for (int i = 0; i < 3; i++) {
            App.click(d.findViewById(R.id.button));
            App.click(AssetListTest.popup(d).findViewById(items[i]));
            // getNextStartedActivity consumes each intent, so each round checks only the form its
            // own tap started. The forms are never built.
            assertEquals(forms[i].getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
