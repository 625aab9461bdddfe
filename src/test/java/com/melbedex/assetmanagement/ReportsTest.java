/*
 * Checks the three asset reports, by company, by division and by department. It covers which
 * report buttons each user sees, the nine state counts and their percentage shares, the total, and
 * the ring chart's values after each choice. report reaches a report through login, the guding
 * entry and the second tab. figures flattens everything shown into one string, so a whole report
 * is compared in a single assertion.
 */
package com.melbedex.assetmanagement;

import static com.melbedex.assetmanagement.AssetListTest.pick;
import static com.melbedex.assetmanagement.AssetListTest.popup;
import static com.melbedex.assetmanagement.AssetListTest.row;
import static com.melbedex.assetmanagement.AssetListTest.tap;
import static com.melbedex.assetmanagement.AssetListTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbedex.assetmanagement.activity.AssetActivity;
import com.melbedex.assetmanagement.activity.BuMenBaoBiaoActivity;
import com.melbedex.assetmanagement.activity.GongSiActivity;
import com.melbedex.assetmanagement.activity.Gongsi2Activity;
import com.melbedex.assetmanagement.activity.GongsiBaoBiaoActivity;
import com.melbedex.assetmanagement.activity.ShiYeBuBaoBiaoActivity;
import com.melbedex.assetmanagement.util.RoundRateView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    @Rule
    public App app = new App();

    /**
     * COUNTS and SHARES are paired by index, one entry per state 0 to 8. Each share is a count
     * divided by the total, rounded to two decimals, so a count of 3 out of 7 reads 42.86%.
     */
    private static final int[] COUNTS = {R.id.number0, R.id.number1, R.id.number2, R.id.number3, R.id.number4, R.id.number5, R.id.number6, R.id.number7, R.id.number8};
    private static final int[] SHARES = {R.id.number00, R.id.number11, R.id.number22, R.id.number33, R.id.number44, R.id.number55, R.id.number66, R.id.number77, R.id.number88};
    /**
     * The same assets are reached by the owning-company filter and by the division report, so both
     * tests expect this string. The counts 3+1+1+1+1 give the total of 7, and each count of 1
     * shows as 14.29%.
     */
    private static final String D02 = "3 0 1 0 0 1 1 0 1 42.86% 0.0% 14.29% 0.0% 0.0% 14.29% 14.29% 0.0% 14.29% 7 [3.0, 0.0, 1.0, 0.0, 0.0, 1.0, 1.0, 0.0, 1.0]";

    /** Opens the reports tab and the report behind the button; shown tells which of the three buttons the user sees. */
    static <T extends Activity> T report(String user, int button, Class<T> cls, String shown) {
        MainActivity main = App.login(user, "123456");
        App.click(main.findViewById(R.id.guding));
        AssetActivity asset = App.next(main, AssetActivity.class);
        // Child 1 of the tab bar is the reports tab, and its fragment is found below under the tag
        // "1".
        App.click(((ViewGroup) asset.findViewById(R.id.mJPTabBar)).getChildAt(1));
        View tab = asset.getSupportFragmentManager().findFragmentByTag("1").getView();
        String s = "";
        // Builds a mask with one character per button: "1" means shown and "0" means not. So "101"
        // means button2 is hidden and "001" means only button3 is shown.
        for (int id : new int[]{R.id.button1, R.id.button2, R.id.button3}) s += tab.findViewById(id).isShown() ? "1" : "0";
        assertEquals(shown, s);
        App.click(tab.findViewById(button));
        return App.next(asset, cls);
    }

    /** The counts, the shares ("-" when hidden), the total and the ring's values. */
    static String figures(Activity a) throws Exception {
        StringBuilder s = new StringBuilder();
        for (int id : COUNTS) s.append(((TextView) a.findViewById(id)).getText()).append(' ');
        // A hidden share is written as "-", which keeps a report with no assets distinct from one
        // whose shares are 0.0%.
        for (int id : SHARES) s.append(a.findViewById(id).isShown() ? ((TextView) a.findViewById(id)).getText() : "-").append(' ');
        // The ring's values are read by reflection from RoundRateView's field named list, and
        // setAccessible allows the read even if the field is not public. Renaming that field makes
        // every figures call throw NoSuchFieldException.
        Field ring = RoundRateView.class.getDeclaredField("list");
        ring.setAccessible(true);
        // The ring list prints as floating-point values, for example [2.0, 1.0, ...], next to the
        // integer counts.
        return s.append(((TextView) a.findViewById(R.id.text1)).getText()).append(' ').append(ring.get(a.findViewById(R.id.rrv_view))).toString();
    }

    @Test
    public void companyReportByCompanyAndByOwningCompany() throws Exception {
        GongsiBaoBiaoActivity r = report("admin", R.id.button1, GongsiBaoBiaoActivity.class, "111");
        App.click(r.findViewById(R.id.gongsi));
        pick(r, GongSiActivity.class, 0, 1, 2);
        assertEquals("苏州精工制造有限公司", text(r.getWindow().getDecorView(), R.id.gongsi));
        // The counts 2+1+1+1 give a total of 5, so 2 reads 40.0% and each count of 1 reads 20.0%.
        assertEquals("2 1 0 1 0 1 0 0 0 40.0% 20.0% 0.0% 20.0% 0.0% 20.0% 0.0% 0.0% 0.0% 5 [2.0, 1.0, 0.0, 1.0, 0.0, 1.0, 0.0, 0.0, 0.0]", figures(r));
        App.click(r.findViewById(R.id.guishugongsi));
        GongSiActivity p = App.next(r, GongSiActivity.class);
        tap(p.getWindow().getDecorView(), 0);
        App.click(row(p, 2).findViewById(R.id.im));
        // The picker's result is handed back to the report, which then filters by owning company.
        App.deliver(r, p);
        // The two texts joined must equal one division name, so after choosing an owning company
        // one of the two fields is empty.
        assertEquals("商贸物流事业部", text(r.getWindow().getDecorView(), R.id.guishugongsi) + text(r.getWindow().getDecorView(), R.id.gongsi));
        assertEquals(D02, figures(r));
    }

    @Test
    public void companyReportOfADivisionUser() throws Exception {
        GongsiBaoBiaoActivity r = report("lina", R.id.button1, GongsiBaoBiaoActivity.class, "101");
        // For this user, who sees "101", re19 is GONE and the company is picked through
        // Gongsi2Activity instead of GongSiActivity.
        assertEquals(View.GONE, r.findViewById(R.id.re19).getVisibility());
        App.click(r.findViewById(R.id.gongsi));
        pick(r, Gongsi2Activity.class, 0, 2);
        // Three assets in total, so each count of 1 reads 33.33%.
        assertEquals("1 1 0 0 0 0 0 1 0 33.33% 33.33% 0.0% 0.0% 0.0% 0.0% 0.0% 33.33% 0.0% 3 [1.0, 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0]", figures(r));
    }

    @Test
    public void divisionReport() throws Exception {
        ShiYeBuBaoBiaoActivity r = report("admin", R.id.button2, ShiYeBuBaoBiaoActivity.class, "111");
        App.click(r.findViewById(R.id.shiyebu));
        tap(popup(r), 1);
        assertEquals("商贸物流事业部", text(r.getWindow().getDecorView(), R.id.shiyebu));
        assertEquals(D02, figures(r));
    }

    @Test
    public void departmentReportOfACompanyUser() throws Exception {
        // A user who sees only button3 still gets the department report, and picks a department
        // from the popup.
        BuMenBaoBiaoActivity r = report("wangqiang", R.id.button3, BuMenBaoBiaoActivity.class, "001");
        App.click(r.findViewById(R.id.bumen));
        tap(popup(r), 1);
        assertEquals("仓储部", text(r.getWindow().getDecorView(), R.id.bumen));
        assertEquals("1 0 0 0 0 1 1 0 0 33.33% 0.0% 0.0% 0.0% 0.0% 33.33% 33.33% 0.0% 0.0% 3 [1.0, 0.0, 0.0, 0.0, 0.0, 1.0, 1.0, 0.0, 0.0]", figures(r));
    }

    @Test
    public void aChoiceWithNoAssetsShowsZerosAndTheNextShowsItsShares() throws Exception {
        BuMenBaoBiaoActivity r = report("admin", R.id.button3, BuMenBaoBiaoActivity.class, "111");
        App.click(r.findViewById(R.id.bumen));
        tap(popup(r), 2);
        // When the chosen department has no assets, every count and the total are 0, every share
        // is hidden rather than computed as 0 out of 0, and the ring holds nine zeros.
        assertEquals("0 0 0 0 0 0 0 0 0 - - - - - - - - - 0 [0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0]", figures(r));
        App.click(r.findViewById(R.id.bumen));
        tap(popup(r), 1);
        // Choosing a department that has assets shows the shares again: each count of 1 out of 2
        // reads 50.0%.
        assertEquals("1 0 0 0 1 0 0 0 0 50.0% 0.0% 0.0% 0.0% 50.0% 0.0% 0.0% 0.0% 0.0% 2 [1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 0.0]", figures(r));
    }
}
