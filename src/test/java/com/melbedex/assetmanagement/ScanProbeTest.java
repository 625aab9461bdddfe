package com.melbedex.assetmanagement;

import static org.junit.Assert.assertEquals;

import com.melbedex.assetmanagement.activity.AssetDetailActivity;
import com.melbedex.assetmanagement.activity.InventoryActivity;
import com.melbedex.assetmanagement.base.AssetBaean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanProbeTest {
    @Rule
    public App app = new App();

    @Test
    public void scan() throws Exception {
        App.login("admin", "123456");
        App.grantCamera();
        InventoryActivity list = App.start(InventoryActivity.class);
        App.click(list.findViewById(R.id.button1));
        App.scan(list, "http://asset.example/?D=A05");
        AssetDetailActivity detail = App.next(list, AssetDetailActivity.class);
        assertEquals("A05", ((AssetBaean.VarList) detail.getIntent().getSerializableExtra("data")).getID());
    }
}
