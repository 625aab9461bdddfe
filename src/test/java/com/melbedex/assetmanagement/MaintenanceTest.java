/*
 * Drives the repair and disposal screens under Robolectric using helpers statically imported from
 * HandOutTest, and checks both what the screens show and the asset state each step leaves behind.
 * The first test follows a scanned asset through a repair request, then the record that request
 * creates on the asset's detail page, then the cost entry opened from that record. The other tests
 * cover a disposal with an amount, and each refusal message in the order the forms check their
 * fields.
 */
package com.melbedex.assetmanagement;

import static com.melbedex.assetmanagement.HandOutTest.asset;
import static com.melbedex.assetmanagement.HandOutTest.pick;
import static com.melbedex.assetmanagement.HandOutTest.receiver;
import static com.melbedex.assetmanagement.HandOutTest.records;
import static com.melbedex.assetmanagement.HandOutTest.row;
import static com.melbedex.assetmanagement.HandOutTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.melbedex.assetmanagement.activity.AssetDetailActivity;
import com.melbedex.assetmanagement.activity.AssetdisposalActivity;
import com.melbedex.assetmanagement.activity.AssetmaintenanceActivity;
import com.melbedex.assetmanagement.activity.WeiXiuPingJuActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {
    @Rule
    public App app = new App();

    @Test
    public void repairRequestWithAPhotoForAScannedAssetThenItsCostWithAProofPhoto() throws Exception {
        AssetmaintenanceActivity form = App.open("admin", R.id.zichanweixiu, AssetmaintenanceActivity.class);
        App.scanAsset(form, "A01");
        App.click(form.findViewById(R.id.button1));
        App.scan(form, "tel:123");
        ViewGroup list = form.findViewById(R.id.mRecyclerView);
        // The list must hold a row after the two scans, or getChildAt(0) returns null and the test
        // stops with an exception rather than a failed assertion; equal widths mean the row spans
        // the full list width.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        receiver(form, "智能制造事业部", "财务中心", "刘洋");
        App.click(form.findViewById(R.id.zhuangtai));
        pick(form, R.id.text1, "维修中");
        App.type(form, R.id.beizhu, "屏幕不亮");
        App.click(form.findViewById(R.id.zhaopian));
        App.galleryPhoto(form, form.findViewById(R.id.guanbi));
        App.click(form.findViewById(R.id.button));
        assertEquals("资产维修提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // The repair request moves the asset to state "3"; the end of this test expects it back at
        // "0" once the cost is saved.
        assertEquals("3", asset("A01").getSTATE());
        AssetDetailActivity detail = records("A01");
        View record = row(detail, R.id.mRecyclerView1);
        assertEquals("刘洋", text(record, R.id.name));
        assertEquals("财务中心", text(record, R.id.bumen));
        // The record's button is visible only while no cost has been entered; after the cost is
        // saved the same button is expected to be GONE.
        assertEquals(View.VISIBLE, record.findViewById(R.id.button).getVisibility());
        App.click(record.findViewById(R.id.button));
        WeiXiuPingJuActivity cost = App.next(detail, WeiXiuPingJuActivity.class);
        // The cost screen is opened from the record with MAINTENANCE_STATE "0" among its extras.
        assertEquals("0", cost.getIntent().getStringExtra("MAINTENANCE_STATE"));
        App.type(cost, R.id.jiage, "350");
        App.click(cost.findViewById(R.id.zhaopian));
        App.galleryPhoto(cost, cost.findViewById(R.id.guanbi));
        App.click(cost.findViewById(R.id.button));
        assertEquals("资产维修提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cost.isFinishing());
        // The records are opened again, so this row shows the saved cost rather than the detail
        // screen loaded before the cost was entered.
        record = row(records("A01"), R.id.mRecyclerView1);
        // The typed "350" comes back as "350.0", so the amount is kept and shown as a
        // floating-point number.
        assertEquals("350.0", text(record, R.id.amount));
        assertEquals(View.GONE, record.findViewById(R.id.button).getVisibility());
        assertEquals("0", asset("A01").getSTATE());
    }

    @Test
    public void disposalWithAnAmount() throws Exception {
        AssetdisposalActivity form = App.open("admin", R.id.zichanchuzhi, AssetdisposalActivity.class);
        App.scanAsset(form, "A02");
        App.click(form.findViewById(R.id.zhuangtai));
        pick(form, R.id.text1, "金额收入");
        App.type(form, R.id.jine, "1200");
        App.click(form.findViewById(R.id.button));
        assertEquals("资产处置提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // A submitted disposal moves the asset to state "4", which differs from the "3" set by a
        // repair.
        assertEquals("4", asset("A02").getSTATE());
        View record = row(records("A02"), R.id.mRecyclerView2);
        // As with the repair cost, the typed "1200" is shown as "1200.0".
        assertEquals("1200.0", text(record, R.id.jine));
        assertEquals("金额收入", text(record, R.id.leixing));
        assertEquals("已申请", text(record, R.id.zhuangtai));
        assertEquals("赵磊", text(record, R.id.name));
    }

    @Test
    public void missingChoiceAmountOrPhotoAndWrongStateAreRefused() throws Exception {
        AssetdisposalActivity form = App.open("admin", R.id.zichanchuzhi, AssetdisposalActivity.class);
        // A receiver is chosen and an asset scanned first, so the submits below get past those
        // checks and stop at the later ones.
        receiver(form, "智能制造事业部", "财务中心", "刘洋");
        App.scanAsset(form, "A02");
        App.click(form.findViewById(R.id.button1));
        App.scan(form, "tel:123");
        App.click(form.findViewById(R.id.button));
        // With no state chosen, the submit stops at this message before it looks at the amount.
        assertEquals("请先选择维修状态", ShadowToast.getTextOfLatestToast());
        App.click(form.findViewById(R.id.zhuangtai));
        pick(form, R.id.text1, "金额支出");
        App.click(form.findViewById(R.id.button));
        assertEquals("请输入报废金额", ShadowToast.getTextOfLatestToast());
        // Both refused submits leave the asset at state "0".
        assertEquals("0", asset("A02").getSTATE());
        // The cost screen is started directly with only an id and PARENT_ID "A04", so its checks
        // run on an empty form: the amount is checked first, then the photo.
        WeiXiuPingJuActivity cost = App.start(WeiXiuPingJuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeiXiuPingJuActivity.class).putExtra("id", "M1").putExtra("PARENT_ID", "A04"));
        App.click(cost.findViewById(R.id.button));
        assertEquals("请输入维修金额", ShadowToast.getTextOfLatestToast());
        App.type(cost, R.id.jiage, "80");
        App.click(cost.findViewById(R.id.button));
        assertEquals("请选择维修凭据", ShadowToast.getTextOfLatestToast());
        AssetmaintenanceActivity repair = App.start(AssetmaintenanceActivity.class);
        App.scanAsset(repair, "A04");
        // Scanning A04 into the repair form is refused with this message.
        assertEquals("该资产不可维修", ShadowToast.getTextOfLatestToast());
        App.click(repair.findViewById(R.id.button));
        // This new form has no receiver chosen, so the submit stops at the company check.
        assertEquals("请先选择公司", ShadowToast.getTextOfLatestToast());
    }
}
