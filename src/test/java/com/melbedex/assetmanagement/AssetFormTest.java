/*
 * Tests the new-asset and edit-asset forms by driving every field through the UI. It then checks
 * what was saved by calling the backend's /app/ endpoints directly with OkHttp. Company fields
 * open tree-picker activities, other choices open centre popups found as the newest child of the
 * content view, dates use the dialog's NumberPickers, and photos use the picture sheet whose
 * started intent is answered with a generated image. After a save, the list is resumed by hand,
 * and the detail screen is compared field by field, including the photo model that Glide holds,
 * read by reflection.
 */
package com.melbedex.assetmanagement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.core.BasePopupView;
import com.melbedex.assetmanagement.activity.AssetDetailActivity;
import com.melbedex.assetmanagement.activity.GongSi1Activity;
import com.melbedex.assetmanagement.activity.GongSiActivity;
import com.melbedex.assetmanagement.activity.InventoryActivity;
import com.melbedex.assetmanagement.activity.NewAssetsActivity;
import com.melbedex.assetmanagement.activity.UpdateAssetsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Random;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class AssetFormTest {
    @Rule
    public App app = new App();

    @Test
    public void registerAssetWithEveryPickerDatesPricesAndPhoto() throws Exception {
        InventoryActivity list = App.open("admin", R.id.zicanqingdan, InventoryActivity.class);
        App.click(list.findViewById(R.id.button2));
        NewAssetsActivity form = App.next(list, NewAssetsActivity.class);
        // With a one-element path, the top node is chosen directly, without expanding anything.
        company(tap(form, R.id.guishugongsi), GongSi1Activity.class, "华东控股集团");
        pick(form, R.id.guishubumen, "商贸物流事业部");
        // With a three-element path, the first two rows are expanded and the last is chosen
        // through its im view.
        company(tap(form, R.id.gongsi), GongSiActivity.class, "华东控股集团", "智能制造事业部", "苏州精工制造有限公司");
        pick(form, R.id.shiyebu, "智能制造事业部");
        pick(form, R.id.bumen, "设备部");
        pick(form, R.id.guishu, "陈明");
        pick(form, R.id.fenlei, "生产设备");
        pick(form, R.id.xingtai, "交通工具");
        pick(form, R.id.laiyuan, "借用");
        pick(form, R.id.yongtu, "未使用固定资产");
        App.type(form, R.id.mingcheng, "液压升降台");
        App.type(form, R.id.xinghao, "SJG-2");
        App.type(form, R.id.changshang, "杭叉");
        // XJD is stored as "12.5" as typed, while the prices come back as doubles, for example
        // 88000 becomes "88000.0".
        App.type(form, R.id.xiajiangdu, "12.5");
        App.type(form, R.id.jiage, "88000");
        App.type(form, R.id.xianzaijiage, "77000");
        App.type(form, R.id.xiajiangjiage, "11000");
        App.type(form, R.id.beizhu, "仓库用");
        // The wheels get 2024, 3, 7, and the asset stores 2024-03-07, so the month wheel's value
        // equals the calendar month.
        date(form, R.id.goumaitime, 2024, 3, 7);
        date(form, R.id.daoqishijian, 2030, 12, 31);
        date(form, R.id.guiqishijian, 2025, 1, 5);
        File png = new File(form.getCacheDir(), "photo.png");
        image(png, "png");
        // "相册" starts a content picker, which is answered with the PNG's file URI.
        Intent gallery = photo(form, "相册");
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Waits for the close button, which appears once the photo is attached, so the save below
        // carries the photo's URL.
        App.waitFor(() -> form.findViewById(R.id.guanbi).isShown());
        App.click(form.findViewById(R.id.button));

        assertEquals("新增资产成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // stored fails unless exactly one asset of P01 has this name.
        JsonObject a = stored("液压升降台");
        String[] keys = {"STATE", "GSCOMPANY_ID", "GSBUSINESS_DIVSION_ID", "COMPANY_ID", "BUSINESS_DIVSION_ID", "DEPT_ID", "USER_ID",
                "TYPE_ID", "TYPE_NUMBER", "SOURCE", "USE_TYPE", "ITEM_MODEL", "MANU", "NOTE", "PAY_DATE", "END_DATE", "GQ_DATE",
                "XJD", "PRICE", "NOW_PRICE", "XJ_PRICE", "CREATE_BY"};
        // The values pair with the keys by index, and each key is the failure message. For
        // example, TYPE_NUMBER "4" and USE_TYPE "3" are what the chosen "交通工具" and "未使用固定资产" were
        // saved as, and CREATE_BY is P01, the same user the query uses.
        String[] want = {"0", "G01", "D02", "C11", "D01", "B11", "P04", "T03", "4", "2", "3", "SJG-2", "杭叉", "仓库用", "2024-03-07",
                "2030-12-31", "2025-01-05", "12.5", "88000.0", "77000.0", "11000.0", "P01"};
        for (int i = 0; i < keys.length; i++) assertEquals(keys[i], want[i], a.get(keys[i]).getAsString());
        // The stored URL serves back exactly the bytes of the picked PNG.
        assertArrayEquals(Files.readAllBytes(png.toPath()), get(a.get("URL").getAsString()));

        // The list's resume is called by hand after the form finishes, and settle lets any reload
        // answer; the new row must then be present.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        App.settle();
        View row = row(list.findViewById(R.id.mRecyclerView), R.id.mingcheng, "液压升降台");
        // The code is assigned at save time, so the expected value is taken from the stored
        // record.
        assertEquals("资产编码：" + a.get("CODE").getAsString(), text(row, R.id.bianma));
        assertEquals("苏州精工制造有限公司", text(row, R.id.gongsi));
        App.click(row);
        AssetDetailActivity detail = App.next(list, AssetDetailActivity.class);
        String[][] shown = {{"液压升降台", "mingcheng"}, {"生产设备", "fenlei"}, {"SJG-2", "xinghao"}, {"借用", "laiyuan"},
                {"苏州精工制造有限公司", "gongsi"}, {"华东控股集团", "guishugongsi"}, {"智能制造事业部", "shiyebu"},
                {"商贸物流事业部", "guishubumen"}, {"设备部", "bumen"}, {"陈明", "suoshuren"}, {"交通工具", "xingtai"},
                {"未使用固定资产", "yongtu"}, {"12.5", "xiajiadu"}, {"88000.0", "jiage"}, {"77000.0", "xianzaijiage"},
                {"11000.0", "xiajiangjiage"}, {"2024-03-07", "gouzhitime"}, {"2030-12-31", "daoqitime"}, {"2025-01-05", "guiqitime"}};
        // The detail's ids are looked up by name and are not the form's ids, for example xiajiadu
        // and gouzhitime. Each name doubles as the failure message.
        for (String[] s : shown) assertEquals(s[1], s[0], text(detail.getWindow().getDecorView(), id(s[1])));
        // The detail's photo loads from the URL the backend stored.
        assertEquals(a.get("URL").getAsString(), glideModel(detail.findViewById(R.id.zhaopian)));
    }

    @Test
    public void missingRequiredChoiceShowsItsMessageAndSendsNothing() throws Exception {
        App.login("admin", "123456");
        // Started directly after login, without the list screen.
        NewAssetsActivity form = App.start(NewAssetsActivity.class);
        // choose[i] fills the field that message[i] names. The first click, with nothing chosen,
        // reports "请先选择归属公司". After choose[0] picks a company, the next click reports "请先选择归属事业部".
        // The last entry is empty because the loop ends after the tenth message.
        Runnable[] choose = {
                () -> company(tap(form, R.id.guishugongsi), GongSi1Activity.class, "华东控股集团"),
                () -> pick(form, R.id.guishubumen, "智能制造事业部"),
                () -> company(tap(form, R.id.gongsi), GongSiActivity.class, "华东控股集团"),
                () -> pick(form, R.id.shiyebu, "智能制造事业部"),
                () -> pick(form, R.id.bumen, "总裁办"),
                () -> pick(form, R.id.guishu, "张伟"),
                () -> pick(form, R.id.fenlei, "办公设备"),
                () -> pick(form, R.id.xingtai, "电子设备"),
                () -> pick(form, R.id.laiyuan, "新购入"),
                () -> {}};
        String[] message = {"请先选择归属公司", "请先选择归属事业部", "请先选择公司", "请先选择事业部", "请选择部门", "请选择保管人",
                "请选择资产类型", "请选择资产实物形态", "请选择物品来源", "请选择物品用途和状态"};
        for (int i = 0; i < message.length; i++) {
            App.click(form.findViewById(R.id.button));
            assertEquals(message[i], ShadowToast.getTextOfLatestToast());
            choose[i].run();
        }
        // None of the ten refused saves closed the form.
        assertFalse(form.isFinishing());
        // P01 still has 18 assets after the ten attempts, so none of them created one.
        assertEquals(18, JsonParser.parseString(new String(post("materiellist", "userId", "P01"), "UTF-8"))
                .getAsJsonObject().getAsJsonObject("page").get("totalResult").getAsInt());
    }

    @Test
    public void editChangesTheStoredAssetAndTheDetailShowsIt() throws Exception {
        App.login("admin", "123456");
        InventoryActivity list = App.start(InventoryActivity.class);
        App.click(row(list.findViewById(R.id.mRecyclerView), R.id.mingcheng, "中央空调"));
        AssetDetailActivity detail = App.next(list, AssetDetailActivity.class);
        App.click(detail.findViewById(R.id.button));
        App.click(detail.findViewById(R.id.xiugai));
        // Only created, so the two taps below happen before the later lifecycle steps run and
        // before their data has loaded.
        ActivityController<UpdateAssetsActivity> edit = Robolectric.buildActivity(UpdateAssetsActivity.class, shadowOf(detail).getNextStartedActivity()).create();
        UpdateAssetsActivity form = edit.get();
        // the department and keeper pickers tapped before their lists have come
        form.findViewById(R.id.bumen).performClick();
        assertEquals("该公司暂无部门", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.guishu).performClick();
        assertEquals("该公司暂无人员", ShadowToast.getTextOfLatestToast());
        // Finishes the lifecycle by hand; settle then loads the asset and the choice lists.
        edit.start().postCreate(null).resume().visible();
        App.settle();
        // Prefilled from the stored asset.
        assertEquals("总裁办 智能制造事业部 260000.0", texts(form, R.id.bumen, R.id.shiyebu, R.id.jiage));
        App.type(form, R.id.mingcheng, "中央空调二号");
        App.type(form, R.id.jiage, "175000");
        company(tap(form, R.id.gongsi), GongSiActivity.class, "华东控股集团", "智能制造事业部", "苏州精工制造有限公司");
        pick(form, R.id.bumen, "设备部");
        pick(form, R.id.guishu, "李娜");
        pick(form, R.id.yongtu, "不需用固定资产");
        date(form, R.id.guiqishijian, 2026, 6, 30);
        Intent camera = photo(form, "拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture intent carries the output URI, and the test writes the image to that path
        // itself.
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        image(shot, "jpg");
        byte[] bytes = Files.readAllBytes(shot.toPath());
        // The result carries no data, so the photo is read from the output file.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        // Also waits for the photo slot to stop being clickable, which happens once the photo is
        // attached.
        App.waitFor(() -> form.findViewById(R.id.guanbi).isShown() && !form.findViewById(R.id.zhaopian).isClickable());
        App.click(form.findViewById(R.id.button));

        assertEquals("修改资产成功", ShadowToast.getTextOfLatestToast());
        // Saving the edit finishes the detail screen as well as the form.
        assertTrue(form.isFinishing() && detail.isFinishing());
        JsonObject a = stored("中央空调二号");
        // The ID is unchanged at A16, so the asset was edited in place rather than re-created.
        assertEquals("A16", a.get("ID").getAsString());
        assertEquals(175000.0, a.get("PRICE").getAsDouble(), 0);
        // USE_TYPE is 4 for "不需用固定资产", while the registration test got 3 for "未使用固定资产". B11 and
        // P03 are the department and keeper picked above, and C11 is the company.
        assertEquals("B11 P03 4 2026-06-30 P01 C11", a.get("DEPT_ID").getAsString() + " " + a.get("USER_ID").getAsString() + " "
                + a.get("USE_TYPE").getAsString() + " " + a.get("GQ_DATE").getAsString() + " " + a.get("UPDATE_BY").getAsString()
                + " " + a.get("COMPANY_ID").getAsString());
        assertArrayEquals(bytes, get(a.get("URL").getAsString()));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        App.settle();
        App.click(row(list.findViewById(R.id.mRecyclerView), R.id.mingcheng, "中央空调二号"));
        AssetDetailActivity shown = App.next(list, AssetDetailActivity.class);
        assertEquals("中央空调二号 175000.0 设备部 李娜 不需用固定资产 2026-06-30",
                texts(shown, R.id.mingcheng, R.id.jiage, R.id.bumen, R.id.suoshuren, R.id.yongtu, R.id.guiqitime));
        assertEquals(a.get("URL").getAsString(), glideModel(shown.findViewById(R.id.zhaopian)));
    }

    @Test
    public void departmentAndKeeperTappedBeforeTheirListsComeShowTheirMessage() {
        App.login("admin", "123456");
        NewAssetsActivity form = App.start(NewAssetsActivity.class);
        // Picks the business unit, department and keeper through HandOutTest's receiver helper.
        HandOutTest.receiver(form, "智能制造事业部", "总裁办", "张伟");
        assertEquals("总裁办 张伟", texts(form, R.id.bumen, R.id.guishu));
    }

    /** Under the native graphics of the README's start, a full-size camera photo is compressed and attached. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fullSizeCameraPhotoIsCompressedAndAttached() throws Exception {
        InventoryActivity list = App.open("admin", R.id.zicanqingdan, InventoryActivity.class);
        App.click(list.findViewById(R.id.button2));
        NewAssetsActivity form = App.next(list, NewAssetsActivity.class);
        Intent camera = photo(form, "拍照");
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // 1600×1200 random pixels barely compress, so the shrink checked below comes from the app.
        // Seed 1 gives the same image on every run.
        BufferedImage img = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        Random noise = new Random(1);
        for (int x = 0; x < 1600; x++) for (int y = 0; y < 1200; y++) img.setRGB(x, y, noise.nextInt(0x1000000));
        ImageIO.write(img, "jpg", shot);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        App.waitFor(() -> form.findViewById(R.id.guanbi).isShown());
        // The Glide model is the path of the file the view shows, which must be smaller than the
        // camera's file.
        assertTrue(new File((String) glideModel(form.findViewById(R.id.zhaopian))).length() < shot.length());
    }

    private static int id(String name) throws Exception {
        // Looks up the R.id field by name; an unknown name throws NoSuchFieldException.
        return R.id.class.getField(name).getInt(null);
    }

    private static String texts(Activity a, int... ids) {
        StringBuilder b = new StringBuilder();
        // Joins the texts with single spaces, with no leading space.
        for (int id : ids) b.append(b.length() > 0 ? " " : "").append(text(a.getWindow().getDecorView(), id));
        return b.toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static Activity tap(Activity a, int id) {
        App.click(a.findViewById(id));
        return a;
    }

    private JsonObject stored(String name) throws Exception {
        // KEYWORDS narrows P01's assets to this name.
        String s = new String(post("materiellist", "userId", "P01", "KEYWORDS", name), "UTF-8");
        JsonObject o = JsonParser.parseString(s).getAsJsonObject();
        assertEquals(1, o.getAsJsonArray("varList").size());
        return o.getAsJsonArray("varList").get(0).getAsJsonObject();
    }

    private byte[] post(String endpoint, String... kv) throws Exception {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        // Calls the backend directly on its port under /app/, outside the app's own request code.
        return new OkHttpClient().newCall(new Request.Builder().url("http://localhost:" + app.backend.port() + "/app/" + endpoint)
                .post(b.build()).build()).execute().body().bytes();
    }

    private static byte[] get(String url) throws Exception {
        // The status code is not checked; the body bytes are returned as they are.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /** Taps the field, then the row of the centre popup it opened that shows the text. */
    private static void pick(Activity a, int field, String text) {
        App.click(a.findViewById(field));
        ViewGroup content = a.findViewById(android.R.id.content);
        // The popup that the tap opened is the newest child of the activity's content view.
        BasePopupView popup = (BasePopupView) content.getChildAt(content.getChildCount() - 1);
        App.click(row(popup.findViewById(R.id.mRecyclerView), R.id.text1, text));
    }

    private static View row(RecyclerView rv, int id, String text) {
        // A RecyclerView that has not been laid out has no children. Measuring it 1080 px wide and
        // at most 6000 px tall binds every row that fits, so a row below 6000 px is never found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null && text.contentEquals(t.getText())) return rv.getChildAt(i);
        }
        // fail always throws; the return exists only to satisfy the compiler.
        fail("no row " + text);
        return null;
    }

    /** In the company tree picker that the form started, expands the path, chooses its last node and hands the choice back. */
    private static void company(Activity form, Class<? extends Activity> cls, String... path) {
        Activity tree = App.next(form, cls);
        RecyclerView rv = tree.findViewById(R.id.mRecyclerView);
        // Tapping a row expands it, so the next path element becomes a visible row.
        for (int i = 0; i < path.length - 1; i++) App.click(row(rv, R.id.textTv, path[i]));
        // A node is chosen by tapping its im view; tapping the row would only expand it.
        App.click(row(rv, R.id.textTv, path[path.length - 1]).findViewById(R.id.im));
        App.deliver(form, tree);
    }

    /** Turns the date picker's year, month and day wheels to the date and confirms. */
    private static void date(Activity a, int field, int... ymd) {
        App.click(a.findViewById(field));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A one-element array lets the lambda advance the index. The NumberPickers get the values
        // in depth-first order, for example 2024, 3, 7 for the first, second and third. A fourth
        // picker would index past the array.
        int[] n = {0};
        walk(dialog, v -> {
            if (v instanceof NumberPicker) ((NumberPicker) v).setValue(ymd[n[0]++]);
        });
        clickText(dialog, "确定");
    }

    /** Taps the photo slot, chooses the sheet item and returns the intent that the picture selector started. */
    private static Intent photo(Activity a, String item) {
        App.click(a.findViewById(R.id.zhaopian));
        // The sheet item is found by its text; "相册" starts ACTION_GET_CONTENT and "拍照" starts
        // ACTION_IMAGE_CAPTURE, as the tests assert.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    private static void clickText(View root, String text) {
        walk(root, v -> {
            // Every TextView that shows the text is clicked, not just the first.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) v.performClick();
        });
        App.settle();
    }

    private static void walk(View v, Consumer<View> f) {
        f.accept(v);
        // Visits the view, then its children in order: a depth-first, pre-order walk.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), f);
    }

    private static void image(File f, String format) throws Exception {
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        // A 40×30 image split into two colours, so it is not uniform.
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) img.setRGB(x, y, x < 20 ? 0x3366CC : 0xEEAA22);
        ImageIO.write(img, format, f);
    }

    /** The model of the Glide request that the image view holds. */
    private static Object glideModel(ImageView v) throws Exception {
        // Takes the request from the tag Glide sets on the view and reads its private model field,
        // the source it loads.
        Object request = v.getTag(R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }
}
