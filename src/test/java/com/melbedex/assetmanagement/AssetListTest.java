/*
 * Drives the asset inventory list screen under Robolectric as users with different access: paging,
 * search, the filter popup with its pickers, and scanning. Static helpers read ids from the list
 * adapter, find rows and the topmost popup in the view tree, and trigger load-more, search and
 * picker results; other test classes reuse them. Each test but one reaches the list through open,
 * which logs in and enters from the home entry. Expected ids and counts are what the backend
 * returns for each user's scope.
 */
package com.melbedex.assetmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbedex.assetmanagement.activity.AssetDetailActivity;
import com.melbedex.assetmanagement.activity.GongSiActivity;
import com.melbedex.assetmanagement.activity.Gongsi2Activity;
import com.melbedex.assetmanagement.activity.InventoryActivity;
import com.melbedex.assetmanagement.base.AssetBean;
import com.melbedex.assetmanagement.util.CommonRecyclerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AssetListTest {
    @Rule
    public App app = new App();

    /**
     * Logs in as the given user and opens the list from its home entry through App.open; every
     * test starts here except the one that needs the screen before its data arrives.
     */
    static InventoryActivity open(String user) {
        return App.open(user, R.id.zicanqingdan, InventoryActivity.class);
    }

    /**
     * Reads ids from the adapter's data, not from visible rows, so rows not yet laid out still
     * count; the unchecked cast assumes the list's adapter is a CommonRecyclerAdapter of VarList.
     */
    @SuppressWarnings("unchecked")
    static List<String> ids(Activity a) {
        List<String> ids = new ArrayList<>();
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        for (AssetBean.VarList v : ((CommonRecyclerAdapter<AssetBean.VarList>) rv.getAdapter()).getData()) ids.add(v.getID());
        return ids;
    }

    /**
     * Triggers the refresh layout's load-more, then advances the main looper clock by one second
     * so tasks posted with a delay run, settling before and after.
     */
    static void loadMore(Activity a) {
        ((SmartRefreshLayout) a.findViewById(R.id.mSmartRefreshLayout)).autoLoadMore();
        App.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        App.settle();
    }

    /**
     * Types the query and fires the IME search action as the keyboard's search key would, with
     * current focus set to the box first as a real key press would have it.
     */
    static void search(Activity a, String text) {
        EditText box = a.findViewById(R.id.sousuo);
        box.setText(text);
        shadowOf(a).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        App.settle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the content frame's last child, taken as the popup shown most recently; once a
     * nested popup opens this returns the nested one, so callers keep a reference when they need
     * the outer popup.
     */
    static View popup(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** A row of the list in the popup or screen, once laid out. */
    static View row(View root, int position) {
        // Idles 100 ms of looper time so pending layout passes run;
        // findViewHolderForAdapterPosition returns null for a position not yet bound, and the
        // chained itemView would then throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((RecyclerView) root.findViewById(R.id.mRecyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Searches the whole decor view so rows of the screen's own list are found as well as a
     * popup's.
     */
    static View row(Activity a, int position) {
        return row(a.getWindow().getDecorView(), position);
    }

    static void tap(View root, int position) {
        App.click(row(root, position));
    }

    /** Picks the company at the given rows of the tree, a parent row expanding. */
    static void pick(Activity from, Class<? extends Activity> picker, int... rows) {
        // Rows are tapped in argument order on the picker's window, so a parent is expanded before
        // its child position exists; App.deliver then hands the picker's result back to the list
        // screen.
        Activity p = App.next(from, picker);
        for (int r : rows) tap(p.getWindow().getDecorView(), r);
        App.deliver(from, p);
    }

    @Test
    public void listPagesAndOpensARow() {
        InventoryActivity inv = open("admin");
        // The first page holds 10 rows; row 0 carries name, state and company text.
        assertEquals(10, ids(inv).size());
        assertEquals("碎纸机 已报废 华东控股集团", text(row(inv, 0), R.id.mingcheng) + " " + text(row(inv, 0), R.id.zhuangtai) + " " + text(row(inv, 0), R.id.gongsi));
        // Load-more adds the remaining 8 assets for 18 in all; a second load with nothing left
        // keeps 18, so an empty page adds no rows.
        loadMore(inv);
        assertEquals(18, ids(inv).size());
        loadMore(inv);
        assertEquals(18, ids(inv).size());
        // Tapping row 0 opens its detail, whose container shows that asset's code.
        App.click(row(inv, 0));
        AssetDetailActivity detail = App.next(inv, AssetDetailActivity.class);
        assertEquals("ZC20230318001", text(detail.findViewById(R.id.fragment_container), R.id.bianma));
    }

    @Test
    public void searchNarrowsTheListAndRefusesEmoji() {
        InventoryActivity inv = open("admin");
        search(inv, "电脑");
        // The query matches three assets, in the adapter's order A14, A07, A01.
        assertEquals(List.of("A14", "A07", "A01"), ids(inv));
        // A query ending in an emoji (a surrogate pair) is refused with a toast; idling the main
        // looper lets the toast post before it is read.
        search(inv, "电脑\uD83D\uDE00");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确搜索内容", text(ShadowToast.getLatestToast().getView(), android.R.id.message));
        // A blank query shows no second toast and keeps the three earlier results, so it is
        // ignored rather than run.
        search(inv, "   ");
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(3, ids(inv).size());
        // A query matching nothing empties the data, and the list shows its empty-view row at
        // position 0.
        search(inv, "不存在");
        assertEquals(0, ids(inv).size());
        assertEquals("暂无数据!", text(row(inv, 0), R.id.tv_empty_content));
    }

    @Test
    public void filterByTypeStateAndCompany() {
        InventoryActivity inv = open("admin");
        App.click(inv.findViewById(R.id.button3));
        // filter keeps the filter popup: each field below opens a list popup or picker on top, so
        // popup(inv) then returns that one and tap picks from it.
        View filter = popup(inv);
        App.click(filter.findViewById(R.id.fenleilll));
        tap(popup(inv), 1);
        App.click(filter.findViewById(R.id.zhuangtai));
        tap(popup(inv), 0);
        App.click(filter.findViewById(R.id.gongsi));
        // Company rows 0, 1, 2 of the tree picker: each tap expands the row before it, down to the
        // company chosen.
        pick(inv, GongSiActivity.class, 0, 1, 2);
        assertEquals("电子设备 正常 苏州精工制造有限公司", text(filter, R.id.fenleilll) + " " + text(filter, R.id.zhuangtai) + " " + text(filter, R.id.gongsi));
        // Applying the three choices narrows the list to a single asset.
        App.click(filter.findViewById(R.id.button100));
        assertEquals(List.of("A01"), ids(inv));
    }

    @Test
    public void divisionUserPicksACompanyOfHisDivision() {
        // A division-scoped user sees 8 assets, and the company field opens the division picker
        // instead of the full tree.
        InventoryActivity inv = open("lina");
        assertEquals(8, ids(inv).size());
        App.click(inv.findViewById(R.id.button3));
        App.click(popup(inv).findViewById(R.id.gongsi));
        // Row 0 expands; row 2 is then a company below it.
        pick(inv, Gongsi2Activity.class, 0, 2);
        App.click(popup(inv).findViewById(R.id.button100));
        assertEquals(List.of("A08", "A07", "A06"), ids(inv));
    }

    @Test
    public void companyUserFiltersByDepartmentAndANewFilterDropsIt() {
        InventoryActivity inv = open("wangqiang");
        App.click(inv.findViewById(R.id.button3));
        // A company-scoped user gets no company row in the filter, only departments.
        assertEquals(View.GONE, popup(inv).findViewById(R.id.gongi).getVisibility());
        App.click(popup(inv).findViewById(R.id.bumen));
        tap(popup(inv), 1);
        App.click(popup(inv).findViewById(R.id.button100));
        assertEquals(List.of("A12", "A11", "A10"), ids(inv));
        // Opening the filter again and choosing only a state drops the earlier department: A09,
        // outside it, comes back.
        App.click(inv.findViewById(R.id.button3));
        App.click(popup(inv).findViewById(R.id.zhuangtai));
        tap(popup(inv), 0);
        App.click(popup(inv).findViewById(R.id.button100));
        assertEquals(List.of("A10", "A09"), ids(inv));
    }

    @Test
    public void departmentTappedBeforeTheDepartmentsComeShowsItsMessage() {
        // Builds the screen with create() only and no settling, so the department list requested
        // on start has not answered when the field is tapped.
        App.login("wangqiang", "123456");
        InventoryActivity inv = Robolectric.buildActivity(InventoryActivity.class).create().get();
        inv.findViewById(R.id.button3).performClick();
        View filter = popup(inv);
        filter.findViewById(R.id.bumen).performClick();
        assertEquals("该公司暂无部门", ShadowToast.getTextOfLatestToast());
        // Once the list answers, the same field opens a new popup on top of the filter.
        App.settle();
        App.click(filter.findViewById(R.id.bumen));
        assertNotSame(filter, popup(inv));
    }

    @Test
    public void scanOpensTheAsset() throws Exception {
        InventoryActivity inv = open("admin");
        // Camera permission is granted before the scan button is pressed.
        App.grantCamera();
        App.click(inv.findViewById(R.id.button1));
        // A code that is not an asset link starts nothing.
        App.scan(inv, "mailto:admin@example.com");
        assertNull(shadowOf(inv).getNextStartedActivity());
        App.click(inv.findViewById(R.id.button1));
        // A link whose D parameter names A03 opens that asset's detail.
        App.scan(inv, "http://localhost/asset?D=A03");
        AssetDetailActivity detail = App.next(inv, AssetDetailActivity.class);
        assertEquals("激光打印机", text(detail.findViewById(R.id.fragment_container), R.id.mingcheng));
    }
}
