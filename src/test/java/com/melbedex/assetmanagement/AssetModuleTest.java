/*
 * Exercises the asset module's tabbed screen: the home tab's module entries, the report summary
 * with counts and percentages at three access levels, and the personal tab with logout. open wipes
 * the stored preferences, logs in and enters the module, so one test can switch users; tab clicks
 * a tab bar entry by index, and opens checks which activity a click started. Fragments are found
 * by the tags "0", "1" and "2" the screen gives its tabs.
 */
package com.melbedex.assetmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melbedex.assetmanagement.activity.AssetActivity;
import com.melbedex.assetmanagement.activity.AssetReturnActivity;
import com.melbedex.assetmanagement.activity.AssetallocationActivity;
import com.melbedex.assetmanagement.activity.AssetdisposalActivity;
import com.melbedex.assetmanagement.activity.AssetdistributionActivity;
import com.melbedex.assetmanagement.activity.AssetmaintenanceActivity;
import com.melbedex.assetmanagement.activity.BuMenBaoBiaoActivity;
import com.melbedex.assetmanagement.activity.GongsiBaoBiaoActivity;
import com.melbedex.assetmanagement.activity.InventoryActivity;
import com.melbedex.assetmanagement.activity.LoginActivity;
import com.melbedex.assetmanagement.activity.PanDianActivity;
import com.melbedex.assetmanagement.activity.PrivacyPolicyActivity;
import com.melbedex.assetmanagement.activity.ShiYeBuBaoBiaoActivity;
import com.melbedex.assetmanagement.activity.UserAgreementActivity;
import com.melbedex.assetmanagement.fragment.BaoBiaoFragment;
import com.melbedex.assetmanagement.fragment.ShouYeFragment;
import com.melbedex.assetmanagement.util.RoundRateView;
import com.melbedex.assetmanagement.util.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AssetModuleTest {
    @Rule
    public App app = new App();

    /**
     * Clearing the preferences with a synchronous commit before login removes the previous user's
     * token and access level, so a later open in the same test starts fresh as another user.
     */
    private static AssetActivity open(String user) {
        SPUtil.getSP().edit().clear().commit();
        MainActivity main = App.login(user, "123456");
        App.click(main.findViewById(R.id.guding));
        return App.next(main, AssetActivity.class);
    }

    /**
     * Clicks the tab bar's child at the index, relying on its children being the tab entries in
     * order.
     */
    private static void tab(AssetActivity asset, int index) {
        App.click(((ViewGroup) asset.findViewById(R.id.mJPTabBar)).getChildAt(index));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Asserts only the class of the next started activity; it is taken from the shadow's queue, so
     * each call checks exactly one start.
     */
    private static void opens(Activity from, int id, Class<?> cls) {
        App.click(from.findViewById(id));
        assertEquals(cls.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsSwitchKeepTheirStateAndHomeOpensEveryModule() {
        AssetActivity asset = open("admin");
        FragmentManager fm = asset.getSupportFragmentManager();
        Fragment home = fm.findFragmentByTag("0");
        assertTrue(home instanceof ShouYeFragment);
        assertEquals("张伟", text(asset, R.id.name));
        // The two arrays pair by index: each home entry id must start the screen at the same
        // position.
        Class<?>[] screens = {InventoryActivity.class, AssetdistributionActivity.class, AssetReturnActivity.class,
                AssetallocationActivity.class, AssetmaintenanceActivity.class, AssetdisposalActivity.class, PanDianActivity.class};
        int[] ids = {R.id.zicanqingdan, R.id.zichanpaifa, R.id.zichanguihuan, R.id.zicandaiobo, R.id.zichanweixiu, R.id.zichanchuzhi, R.id.zicanpandian};
        for (int i = 0; i < ids.length; i++) opens(asset, ids[i], screens[i]);

        // Switching tabs hides the previous fragment instead of replacing it, so returning to tab
        // 0 yields the same instance and all three tabs stay in the manager.
        tab(asset, 1);
        Fragment report = fm.findFragmentByTag("1");
        assertTrue(report instanceof BaoBiaoFragment);
        assertTrue(home.isHidden());
        tab(asset, 2);
        tab(asset, 0);
        assertSame(home, fm.findFragmentByTag("0"));
        assertFalse(home.isHidden());
        assertTrue(report.isHidden());
        assertEquals(3, fm.getFragments().size());
        tab(asset, 1);
        assertFalse(report.isHidden());
        assertEquals("18", text(asset, R.id.text1));
        // The report tab's back button finishes the whole module screen.
        App.click(report.getView().findViewById(R.id.iv_back));
        assertTrue(asset.isFinishing());
    }

    @Test
    public void summaryShowsTheBackendCountsAndSharesByAccess() throws Exception {
        AssetActivity asset = open("admin");
        tab(asset, 1);
        assertEquals("18", text(asset, R.id.text1));
        // Admin scope has 18 assets: 8 of 18 shows 44.44%, 2 of 18 shows 11.11% and 1 of 18 shows
        // 5.56%, rounded to two decimals.
        assertEquals("8", text(asset, R.id.number0));
        assertEquals("44.44%", text(asset, R.id.number00));
        assertEquals("2", text(asset, R.id.number5));
        assertEquals("11.11%", text(asset, R.id.number55));
        assertEquals("1", text(asset, R.id.number8));
        assertEquals("5.56%", text(asset, R.id.number88));
        // Reads the ring view's private list by reflection; its nine values 8+2+1+1+1+2+1+1+1 add
        // up to the total of 18.
        Field ring = RoundRateView.class.getDeclaredField("list");
        ring.setAccessible(true);
        assertEquals(Arrays.asList(8.0, 2.0, 1.0, 1.0, 1.0, 2.0, 1.0, 1.0, 1.0), ring.get(asset.findViewById(R.id.rrv_view)));
        // Each report button opens the report screen for its level.
        opens(asset, R.id.button1, GongsiBaoBiaoActivity.class);
        opens(asset, R.id.button2, ShiYeBuBaoBiaoActivity.class);
        opens(asset, R.id.button3, BuMenBaoBiaoActivity.class);

        asset = open("lina");
        tab(asset, 1);
        // Division scope: 3 of 8 is 37.5%, a zero count shows 0.0%, and only the company report
        // button is shown.
        assertEquals("8", text(asset, R.id.text1));
        assertEquals("3", text(asset, R.id.number0));
        assertEquals("37.5%", text(asset, R.id.number00));
        assertEquals("0", text(asset, R.id.number8));
        assertEquals("0.0%", text(asset, R.id.number88));
        assertTrue(asset.findViewById(R.id.button1).isShown());
        assertFalse(asset.findViewById(R.id.button2).isShown());

        asset = open("wangqiang");
        tab(asset, 1);
        // Company scope has 4 assets, so 50.0% and 25.0% are 2 and 1 of 4; only the department
        // report button shows.
        assertEquals("4", text(asset, R.id.text1));
        assertEquals("50.0%", text(asset, R.id.number00));
        assertEquals("25.0%", text(asset, R.id.number66));
        assertFalse(asset.findViewById(R.id.button1).isShown());
        assertFalse(asset.findViewById(R.id.button2).isShown());
        assertTrue(asset.findViewById(R.id.button3).isShown());
    }

    @Test
    public void meShowsTheUserAndLogsOutToTheLogin() {
        AssetActivity asset = open("lina");
        tab(asset, 2);
        // The personal tab, tagged "2", shows the logged-in user's display name.
        assertEquals("李娜", ((TextView) asset.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.name)).getText().toString());
        opens(asset, R.id.re2, InventoryActivity.class);
        opens(asset, R.id.re4, UserAgreementActivity.class);
        opens(asset, R.id.re5, PrivacyPolicyActivity.class);
        // Logout starts the login with NEW_TASK and CLEAR_TASK so the back stack is dropped, and
        // blanks the stored token, name and access level.
        App.click(asset.findViewById(R.id.re3));
        Intent intent = shadowOf(asset).peekNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        assertEquals("", SPUtil.getString("SP_KEY_TOKEN"));
        assertEquals("", SPUtil.getString("SP_KEY_NAME"));
        assertEquals("", SPUtil.getString("dataAccess"));
        // With the token blank the login screen stays open, redirects nowhere and shows its login
        // button.
        LoginActivity login = App.next(asset, LoginActivity.class);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(login.findViewById(R.id.bt_login).isShown());
    }
}
