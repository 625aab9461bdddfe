/*
 * Exercises stock-taking: checking a scanned asset with a state, a year and an optional photo
 * note, then finding it in the checked list, its records and their detail entries. It also covers
 * the list of assets not yet checked, and every refusal message of the check form and the
 * add-entry form. check performs one full check of A01. row, find and data read the screen: row
 * waits, then finds a visible list row by its text; data pulls the backing list out of a
 * CommonRecyclerAdapter so entries can be asserted field by field.
 */
package com.melbedex.assetmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.melbedex.assetmanagement.activity.AssetDetailActivity;
import com.melbedex.assetmanagement.activity.AssetExamActivity;
import com.melbedex.assetmanagement.activity.ExamListActivity;
import com.melbedex.assetmanagement.activity.PanChaListActivity;
import com.melbedex.assetmanagement.activity.PanDianActivity;
import com.melbedex.assetmanagement.activity.ZIchanXiangqingListActivity;
import com.melbedex.assetmanagement.activity.ZiChanIXinXiActivity;
import com.melbedex.assetmanagement.activity.ZichanDetailActivity;
import com.melbedex.assetmanagement.base.AssetBean;
import com.melbedex.assetmanagement.base.PanchaBean;
import com.melbedex.assetmanagement.base.ShuoMingBean;
import com.melbedex.assetmanagement.base.Zichanpanchabean;
import com.melbedex.assetmanagement.util.CommonRecyclerAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StockTakeTest {
    /**
     * The current calendar year, read once when the class loads. The check picks this year, and
     * the lists are expected to show it.
     */
    private static final String YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

    @Rule
    public App app = new App();

    @Test
    public void checkingAScannedAssetStoresItInTheCheckedListAndItsRecords() throws Exception {
        PanDianActivity menu = App.open("lina", R.id.zicanpandian, PanDianActivity.class);
        App.click(menu.findViewById(R.id.zichanpancha));
        AssetExamActivity exam = App.next(menu, AssetExamActivity.class);
        App.scanAsset(exam, "A03");
        check(exam, true);
        assertEquals("盘点资产成功", ShadowToast.getTextOfLatestToast());
        // After a successful check, the zhuangtai1 text turns the green given here.
        assertEquals(Color.parseColor("#65C466"), ((TextView) exam.findViewById(R.id.zhuangtai1)).getCurrentTextColor());
        App.click(exam.findViewById(R.id.button2));
        // The note from check plus the one just added make 2, so the form still holds its notes
        // after the submit.
        assertEquals(2, ((RecyclerView) exam.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        App.click(menu.findViewById(R.id.panchaleibiao));
        PanChaListActivity lists = App.next(menu, PanChaListActivity.class);
        View checked = row(lists, "笔记本电脑");
        assertEquals("有磨损", ((TextView) checked.findViewById(R.id.zhuangtai)).getText().toString());
        // The checked row shows the year chosen during the check, not a full date.
        assertEquals(YEAR, ((TextView) checked.findViewById(R.id.time)).getText().toString());
        App.click(lists.findViewById(R.id.button1));
        ExamListActivity records = App.next(lists, ExamListActivity.class);
        App.click(records.findViewById(R.id.button1));
        // A mail link is scanned first, then a link carrying A01, before the checked asset's row
        // is opened from the records.
        App.scan(records, "mailto:lina@example.com");
        App.click(records.findViewById(R.id.button1));
        App.scan(records, "http://x/?D=A01");
        App.click(row(records, "笔记本电脑"));
        ZIchanXiangqingListActivity details = App.next(records, ZIchanXiangqingListActivity.class);
        assertEquals("有磨损", ((TextView) row(details, "划痕").findViewById(R.id.state)).getText().toString());
        // The explicit type argument is needed because the result is used directly through get(0),
        // where Java cannot infer T from an assignment target.
        PanchaBean.VarList note = this.<PanchaBean.VarList>data(details, R.id.mRecyclerView).get(0);
        // The note's photo address has the /files/ path under which the backend serves uploads.
        assertTrue(note.getURL().contains("/files/"));
        assertEquals(YEAR, note.getYEAR_DATE());
    }

    @Test
    public void aChecksDetailListShowsItsEntriesAndAddsOne() throws Exception {
        App.login("lina", "123456");
        // check runs here without the menu navigation, because the test only needs the checked A01
        // entry to exist.
        check(App.start(AssetExamActivity.class), true);
        PanChaListActivity lists = App.start(PanChaListActivity.class);
        App.click(row(lists, "笔记本电脑"));
        ZIchanXiangqingListActivity details = App.next(lists, ZIchanXiangqingListActivity.class);
        assertNotNull(row(details, "划痕"));
        App.click(details.findViewById(R.id.button1));
        ZichanDetailActivity add = App.next(details, ZichanDetailActivity.class);
        assertEquals("有磨损", ((TextView) add.findViewById(R.id.zhuangtai)).getText().toString());
        App.type(add, R.id.biaoti, "复查");
        App.type(add, R.id.beizhu, "已修好");
        App.click(add.findViewById(R.id.zhaopian));
        App.galleryPhoto(add, add.findViewById(R.id.guanbi));
        App.click(add.findViewById(R.id.button));
        assertEquals("新增盘查详情成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        // Pausing and resuming the details screen runs its onResume again. After App.settle, the
        // list below is expected to include the entry just added.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(details);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(details);
        App.settle();
        List<PanchaBean.VarList> entries = data(details, R.id.mRecyclerView);
        assertEquals(2, entries.size());
        // The new entry comes first, ahead of the note from check, so entries are listed newest
        // first.
        assertEquals("复查", entries.get(0).getTITLE());
        assertEquals("已修好", entries.get(0).getNOTE());
        // The entry takes its PARENT_ID from the asset of the list row it was added from.
        assertEquals("A01", entries.get(0).getPARENT_ID());
        assertTrue(entries.get(0).getURL().contains("/files/"));
        assertNotNull(row(details, "已修好"));
    }

    @Test
    public void theUncheckedListHoldsTheRestAndOpensAnAsset() throws Exception {
        App.login("lina", "123456");
        // Checks A01 without a note, so only the unchecked list matters here.
        check(App.start(AssetExamActivity.class), false);
        PanChaListActivity lists = App.start(PanChaListActivity.class);
        // cuozuojilu switches to the fragment tagged "1", whose list holds the assets not yet
        // checked.
        App.click(lists.findViewById(R.id.cuozuojilu));
        List<AssetBean.VarList> rest = data(lists.getSupportFragmentManager().findFragmentByTag("1").getView(), R.id.mRecyclerView);
        // Seven assets remain, and none of them is the A01 just checked.
        assertEquals(7, rest.size());
        for (AssetBean.VarList a : rest) assertTrue(!a.getID().equals("A01"));
        App.click(row(lists, "复印机"));
        ZiChanIXinXiActivity open = App.next(lists, ZiChanIXinXiActivity.class);
        // Opening the row starts ZiChanIXinXiActivity, and that screen in turn starts
        // AssetDetailActivity.
        AssetDetailActivity detail = App.next(open, AssetDetailActivity.class);
        assertEquals("复印机", ((TextView) detail.findViewById(R.id.mingcheng)).getText().toString());
    }

    @Test
    public void eachMissingFieldShowsItsMessage() throws Exception {
        App.login("lina", "123456");
        AssetExamActivity exam = App.start(AssetExamActivity.class);
        assertToast("请先添加资产", exam.findViewById(R.id.button));
        // Camera permission is granted before button1 starts a scan.
        App.grantCamera();
        App.click(exam.findViewById(R.id.button1));
        App.scan(exam, "mailto:lina@example.com");
        // A scan that is not an asset leaves the form without an asset, so the same first message
        // appears again.
        assertToast("请先添加资产", exam.findViewById(R.id.button));
        App.scanAsset(exam, "A01");
        // From here each submit fails on the next field in order: state, then note text, then note
        // photo.
        assertToast("请选择盘查状态", exam.findViewById(R.id.button));
        App.click(exam.findViewById(R.id.zhuangtai));
        App.click(row(exam, "建议更换"));
        App.click(exam.findViewById(R.id.button2));
        assertToast("请输入说明备注", exam.findViewById(R.id.button));
        typeNote(exam, "划痕");
        assertToast("请选择说明图片", exam.findViewById(R.id.button));
        // the first note deleted while the second note's photo is on its way: the photo stays the second note's
        App.click(exam.findViewById(R.id.button2));
        // The first row is captured before the photo is picked, so the delete hits that row even
        // if the rows rebind.
        View first = row(exam, "第1条");
        App.click(row(exam, "第2条").findViewById(R.id.zhaopian));
        App.pickGalleryPhoto(exam);
        App.click(first.findViewById(R.id.shanchu));
        List<ShuoMingBean> notes = data(exam, R.id.mRecyclerView);
        assertEquals(1, notes.size());
        // The single remaining note holds the /files/ photo that was picked for the second note.
        assertTrue(notes.get(0).getURL().contains("/files/"));
        // One note plus five adds makes 6. The next add is refused with the limit message.
        for (int i = 0; i < 5; i++) App.click(exam.findViewById(R.id.button2));
        assertToast("最多添加6条", exam.findViewById(R.id.button2));
        // Six notes, yet the adapter counts 7 items, so it holds one row besides the notes.
        assertEquals(7, ((RecyclerView) exam.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        // Gson builds the item passed as an extra, with ID "C1", STATE "0" and this year.
        Zichanpanchabean.VarList item = new Gson().fromJson("{\"ID\":\"C1\",\"STATE\":\"0\",\"YEAR_DATE\":\"" + YEAR + "\"}", Zichanpanchabean.VarList.class);
        // The add-entry screen is started directly with PARENT_ID and item extras. Its checks then
        // run in order: title, note, image.
        ZichanDetailActivity add = App.start(ZichanDetailActivity.class,
                new Intent(exam, ZichanDetailActivity.class).putExtra("PARENT_ID", "A01").putExtra("item", item));
        assertToast("请输入标题", add.findViewById(R.id.button));
        App.type(add, R.id.biaoti, "复查");
        assertToast("请输入备注", add.findViewById(R.id.button));
        App.type(add, R.id.beizhu, "已修好");
        assertToast("请上传图片", add.findViewById(R.id.button));
    }

    /** Scans A01 and checks it as worn in this year, with one note and its photo if asked, then submits. */
    private static void check(AssetExamActivity exam, boolean note) throws Exception {
        App.scanAsset(exam, "A01");
        App.click(exam.findViewById(R.id.zhuangtai));
        App.click(row(exam, "有磨损"));
        // The picker opened by shijian is the last view added to the content frame. Its button2 is
        // clicked before the year row can be chosen.
        App.click(exam.findViewById(R.id.shijian));
        ViewGroup content = exam.findViewById(android.R.id.content);
        App.click(content.getChildAt(content.getChildCount() - 1).findViewById(R.id.button2));
        App.click(row(exam, YEAR));
        if (note) {
            App.click(exam.findViewById(R.id.button2));
            View row = typeNote(exam, "划痕");
            App.click(row.findViewById(R.id.zhaopian));
            App.galleryPhoto(exam, row.findViewById(R.id.guanbi));
        }
        App.click(exam.findViewById(R.id.button));
    }

    private static View typeNote(AssetExamActivity exam, String text) {
        View row = row(exam, "第1条");
        // The field is focused before its text is set, in the order a user would type into it.
        row.findViewById(R.id.beizhu).requestFocus();
        ((TextView) row.findViewById(R.id.beizhu)).setText(text);
        return row;
    }

    private static void assertToast(String message, View button) {
        App.click(button);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** The list row showing the text, once the screen is laid out. */
    private static View row(Activity activity, String text) {
        // Idles the main looper for 50 ms, so posted layout and list work finish before the
        // search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View row = find(activity.findViewById(android.R.id.content), text, true);
        // The searched text is the failure message, so a failed lookup names what was missing.
        assertNotNull(text, row);
        return row;
    }

    /** The shown list row (rows) or text view holding the text. */
    private static View find(View view, String text, boolean rows) {
        // Views that are INVISIBLE or GONE are skipped with their whole subtree, so rows in hidden
        // tabs or dialogs never match.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Text views match directly only in text mode; in row mode the match is made below a
        // RecyclerView.
        if (!rows && view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            // Row mode is switched off for the children of a RecyclerView, so each of its rows is
            // searched for the text. On a hit, the direct child, that is the whole row, is
            // returned instead of the text view. Text outside any RecyclerView is never matched in
            // row mode, and the lookup gives null.
            View child = ((ViewGroup) view).getChildAt(i), found = find(child, text, rows && !(view instanceof RecyclerView));
            if (found != null) return rows && view instanceof RecyclerView ? child : found;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(Object screen, int list) {
        // The screen is either an Activity, searched from its content frame, or a View such as a
        // fragment's root. Any other object throws ClassCastException.
        View root = screen instanceof Activity ? ((Activity) screen).findViewById(android.R.id.content) : (View) screen;
        // The cast is unchecked, so a T that does not match the adapter's item type only fails
        // with ClassCastException when an element is read.
        return ((CommonRecyclerAdapter<T>) ((RecyclerView) root.findViewById(list)).getAdapter()).getData();
    }
}
