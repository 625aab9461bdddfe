/*
 * Covers the login screen: the agreement dialog on first start, the messages for a missing
 * agreement, a missing or wrong password and a user without access, and what a successful login
 * stores. Tests start screens through App and inspect the newest Dialog, PopupWindow and toast
 * through Robolectric's shadows. A stored login and an accepted agreement both carry over to the
 * next start of the screen.
 */
package com.melbedex.assetmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melbedex.assetmanagement.activity.AssetActivity;
import com.melbedex.assetmanagement.activity.LoginActivity;
import com.melbedex.assetmanagement.activity.PrivacyPolicyActivity;
import com.melbedex.assetmanagement.activity.UserAgreementActivity;
import com.melbedex.assetmanagement.util.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public App app = new App();

    @Test
    public void loginStoresTheUserAndOpensTheMainScreen() {
        // A successful login stores token, access level, display name and company id, but not the
        // password.
        MainActivity main = App.login("admin", "123456");
        assertEquals("P01", SPUtil.getString("SP_KEY_TOKEN"));
        assertEquals("1", SPUtil.getString("dataAccess"));
        assertEquals("张伟", SPUtil.getString("SP_KEY_NAME"));
        assertEquals("G01", SPUtil.getString("COMPANY_ID"));
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).contains("password"));
        assertTrue(main.findViewById(R.id.guding).isShown());
        App.click(main.findViewById(R.id.guding));
        App.next(main, AssetActivity.class);
        // a stored login skips the screen, and the agreement once accepted is not asked again
        Dialog last = ShadowDialog.getLatestDialog();
        LoginActivity again = App.start(LoginActivity.class);
        // With a stored token the screen finishes at once and starts the main screen.
        assertTrue(again.isFinishing());
        assertSame(last, ShadowDialog.getLatestDialog());
        App.next(again, MainActivity.class);
    }

    @Test
    public void agreementDialogOpensTheTextsAndRefusingClosesTheApp() {
        LoginActivity login = App.start(LoginActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The agreement and privacy links each open their text while the dialog stays up.
        App.click(dialog.findViewById(R.id.user_agreement));
        App.next(login, UserAgreementActivity.class);
        App.click(dialog.findViewById(R.id.privacy_policy));
        App.next(login, PrivacyPolicyActivity.class);
        assertTrue(dialog.isShowing());
        // Refusing dismisses the dialog and finishes the screen.
        App.click(dialog.findViewById(R.id.refuse));
        assertTrue(login.isFinishing());
        assertFalse(dialog.isShowing());

        login = App.start(LoginActivity.class);
        dialog = ShadowDialog.getLatestDialog();
        // Accepting dismisses the dialog without leaving, and a later start shows no new dialog.
        App.click(dialog.findViewById(R.id.accept));
        assertFalse(dialog.isShowing());
        assertFalse(login.isFinishing());
        App.start(LoginActivity.class);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void loginErrorsStayOnTheScreen() {
        LoginActivity login = App.start(LoginActivity.class);
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.accept));
        App.type(login, R.id.et_username, "admin");
        // With the agreement box unchecked, a dialog asks for consent before the empty password is
        // even checked.
        App.click(login.findViewById(R.id.bt_login));
        assertEquals("请同意用户政策和隐私协议", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        login.findViewById(R.id.rb_check1).performClick();
        // Box checked but password empty: the failure popup asks for complete information.
        App.click(login.findViewById(R.id.bt_login));
        assertPopup(R.string.perfect_information);
        App.type(login, R.id.et_psd, "654321");
        App.click(login.findViewById(R.id.bt_login));
        assertPopup(R.string.wrong);
        App.type(login, R.id.et_username, "zhaolei");
        App.type(login, R.id.et_psd, "123456");
        App.click(login.findViewById(R.id.bt_login));
        // A valid user without the needed information is refused by toast; no token is stored and
        // no screen is started.
        assertEquals("暂无权限,信息不完善", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtil.getString("SP_KEY_TOKEN"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /**
     * Asserts the newest popup window shows the fail title and the given message, and that its
     * confirm button closes it.
     */
    private static void assertPopup(int content) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fail), ((TextView) popup.getContentView().findViewById(R.id.title)).getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(content), ((TextView) popup.getContentView().findViewById(R.id.content)).getText().toString());
        App.click(popup.getContentView().findViewById(R.id.sure));
        assertFalse(popup.isShowing());
    }
}
