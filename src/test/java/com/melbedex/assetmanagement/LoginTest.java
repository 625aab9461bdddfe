package com.melbedex.assetmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melbedex.assetmanagement.util.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public App app = new App();

    @Test
    public void loginStoresTheUserAndOpensTheMainScreen() {
        MainActivity main = App.login("admin", "123456");
        assertEquals("P01", SPUtil.getString("SP_KEY_TOKEN"));
        assertEquals("1", SPUtil.getString("dataAccess"));
        assertTrue(main.findViewById(R.id.guding).isShown());
    }
}
