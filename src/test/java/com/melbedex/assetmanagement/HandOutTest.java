/*
 * Runs the hand-out, transfer and return forms end to end against the backend named by the
 * server.url system property. Helpers lay out popup and tab lists without a window, pick popup
 * rows by their text, fill the receiver through the company picker and its dependent lists, and
 * read an asset straight from the backend with an HTTP form post. Each test submits a form, then
 * checks the stored state through asset and the newest record row through the detail screen's
 * records tab. Refusals for empty queues and assets in the wrong state are checked by toast.
 */
package com.melbedex.assetmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.core.BasePopupView;
import com.melbedex.assetmanagement.activity.AssetDetailActivity;
import com.melbedex.assetmanagement.activity.AssetReturnActivity;
import com.melbedex.assetmanagement.activity.AssetallocationActivity;
import com.melbedex.assetmanagement.activity.AssetdistributionActivity;
import com.melbedex.assetmanagement.activity.GongSiActivity;
import com.melbedex.assetmanagement.base.AssetBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class HandOutTest {
    @Rule
    public App app = new App();

    /**
     * Measures at an exact 1000 px width and at most 5000 px height, then lays out, so the
     * RecyclerView binds rows with no window; only rows that fit in that height become children.
     */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        return rv;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row of the popup on top of the screen whose text view shows the text. */
    static View popupRow(Activity a, int textId, String text) {
        // Matches with contains, so a partial text is enough and the first matching child wins; a
        // miss throws AssertionError naming the text sought.
        ViewGroup content = a.findViewById(android.R.id.content);
        View popup = content.getChildAt(content.getChildCount() - 1);
        assertTrue(popup instanceof BasePopupView);
        RecyclerView rv = laidOut(popup.findViewById(R.id.mRecyclerView));
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text(rv.getChildAt(i), textId).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    static void pick(Activity a, int textId, String text) {
        App.click(popupRow(a, textId, text));
    }

    /**
     * Fills the receiver: company G01 from the tree picker, then division, department and person.
     * The department and person fields are each tapped once before their list has answered, which
     * toasts as for an empty list.
     */
    static void receiver(Activity form, String division, String dept, String person) {
        App.click(form.findViewById(R.id.gongsi));
        GongSiActivity gs = App.next(form, GongSiActivity.class);
        // Taps the im view of the tree's first row, then hands the picker's result back with
        // receiveResult as the system would on return.
        App.click(laidOut(gs.findViewById(R.id.mRecyclerView)).getChildAt(0).findViewById(R.id.im));
        shadowOf(form).receiveResult(gs.getIntent(), shadowOf(gs).getResultCode(), shadowOf(gs).getResultIntent());
        // performClick with no settling: the lists requested by choosing the company have not
        // answered yet, so both fields toast as if empty.
        form.findViewById(R.id.bumen).performClick();
        assertEquals("该公司暂无部门", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.guishu).performClick();
        assertEquals("该公司暂无人员", ShadowToast.getTextOfLatestToast());
        App.settle();
        // After settling, the division and department are chosen from their popups.
        App.click(form.findViewById(R.id.shiyebu));
        pick(form, R.id.text1, division);
        App.click(form.findViewById(R.id.bumen));
        popupRow(form, R.id.text1, dept).performClick();
        // Clears the toast history so the next assertion sees a toast raised by this tap, not the
        // identical one shown earlier.
        ShadowToast.reset();
        form.findViewById(R.id.guishu).performClick();
        assertEquals("该公司暂无人员", ShadowToast.getTextOfLatestToast());
        App.settle();
        App.click(form.findViewById(R.id.guishu));
        pick(form, R.id.text1, person);
    }

    /**
     * Alternating key and value arguments become form fields, and an odd count throws on kv[i +
     * 1]. The URL is server.url followed by app/ and the endpoint, so the property must end with a
     * slash; the call is synchronous and the body must be a JSON object.
     */
    static JsonObject post(String endpoint, String... kv) throws Exception {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        Request r = new Request.Builder().url(System.getProperty("server.url") + "app/" + endpoint).post(b.build()).build();
        return JsonParser.parseString(new OkHttpClient().newCall(r).execute().body().string()).getAsJsonObject();
    }

    /**
     * Reads the asset's current record from the pd member of the backend's answer, independent of
     * any screen.
     */
    static AssetBean.VarList asset(String id) throws Exception {
        return new Gson().fromJson(post("materelgoedit", "ID", id).get("pd"), AssetBean.VarList.class);
    }

    /** Opens the asset's detail on its records tab. */
    static AssetDetailActivity records(String id) throws Exception {
        // Passes the record as the data extra, then switches to the records tab.
        AssetDetailActivity detail = App.start(AssetDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssetDetailActivity.class).putExtra("data", asset(id)));
        App.click(detail.findViewById(R.id.cuozuojilu));
        return detail;
    }

    /** The newest row of one of the records tab's lists. */
    static View row(AssetDetailActivity detail, int list) {
        // The records tab's fragment has tag "1"; the list id picks which of its lists to read.
        View tab = detail.getSupportFragmentManager().findFragmentByTag("1").getView();
        return laidOut(tab.findViewById(list)).getChildAt(0);
    }

    static View historyRow(String id) throws Exception {
        return row(records(id), R.id.mRecyclerView);
    }

    @Test
    public void handOutAnAssetPickedFromTheList() throws Exception {
        // Picks the asset from the list popup, fills the receiver and note, then submits.
        AssetdistributionActivity form = App.open("admin", R.id.zichanpaifa, AssetdistributionActivity.class);
        App.click(form.findViewById(R.id.button2));
        pick(form, R.id.bianma, "ZC20230301001");
        receiver(form, "智能制造事业部", "财务中心", "刘洋");
        App.type(form, R.id.beizhu, "新员工配发");
        App.click(form.findViewById(R.id.button));
        // Success toasts and finishes the form; the backend then holds the new state, and the
        // newest history row records receiver, department and company.
        assertEquals("派发资产成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals("1", asset("A01").getSTATE());
        View row = historyRow("A01");
        assertEquals("已领用", text(row, R.id.state));
        assertEquals("刘洋", text(row, R.id.name));
        assertEquals("财务中心", text(row, R.id.bumen));
        assertEquals("华东控股集团", text(row, R.id.gongsi));
    }

    @Test
    public void transferAScannedAsset() throws Exception {
        AssetallocationActivity form = App.open("admin", R.id.zicandaiobo, AssetallocationActivity.class);
        // A02 enters the queue by scan; a second scan of a code naming no asset leaves it there,
        // so the empty view stays hidden.
        App.scanAsset(form, "A02");
        App.click(form.findViewById(R.id.button1));
        App.scan(form, "tel:123");
        assertEquals(View.GONE, form.findViewById(R.id.empty).getVisibility());
        receiver(form, "商贸物流事业部", "总裁办", "张伟");
        App.click(form.findViewById(R.id.button));
        assertEquals("派发调拨成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", asset("A02").getSTATE());
        View row = historyRow("A02");
        assertEquals("已借调", text(row, R.id.state));
        assertEquals("张伟", text(row, R.id.name));
    }

    @Test
    public void returnAHandedOutAsset() throws Exception {
        // Return needs no receiver: picking the asset and submitting is enough.
        AssetReturnActivity form = App.open("admin", R.id.zichanguihuan, AssetReturnActivity.class);
        App.click(form.findViewById(R.id.button2));
        pick(form, R.id.bianma, "ZC20230303001");
        App.click(form.findViewById(R.id.button));
        assertEquals("归还资产成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", asset("A03").getSTATE());
        assertEquals("已归还", text(historyRow("A03"), R.id.state));
    }

    @Test
    public void wrongStateAndEmptyQueueAreRefused() throws Exception {
        AssetReturnActivity back = App.open("admin", R.id.zichanguihuan, AssetReturnActivity.class);
        // Submitting an empty queue is refused.
        App.click(back.findViewById(R.id.button));
        assertEquals("请先添加资产", ShadowToast.getTextOfLatestToast());
        // A01 is refused for return; the following non-asset scan leaves the queue empty, as the
        // visible empty view shows.
        App.scanAsset(back, "A01");
        assertEquals("该资产不可被归还", ShadowToast.getTextOfLatestToast());
        App.click(back.findViewById(R.id.button1));
        App.scan(back, "tel:123");
        assertEquals(View.VISIBLE, back.findViewById(R.id.empty).getVisibility());
        // A filled receiver does not get past an empty queue, and A04 is refused for hand-out by a
        // link scan; its stored state is unchanged afterwards.
        AssetdistributionActivity form = App.start(AssetdistributionActivity.class);
        receiver(form, "智能制造事业部", "总裁办", "张伟");
        App.click(form.findViewById(R.id.button));
        assertEquals("请先添加资产", ShadowToast.getTextOfLatestToast());
        App.click(form.findViewById(R.id.button1));
        App.scan(form, "http://x/?D=A04");
        assertEquals("该资产不可被派发", ShadowToast.getTextOfLatestToast());
        App.click(form.findViewById(R.id.button1));
        App.scan(form, "tel:123");
        App.click(form.findViewById(R.id.button));
        assertEquals("请先添加资产", ShadowToast.getTextOfLatestToast());
        assertEquals("3", asset("A04").getSTATE());
    }
}
