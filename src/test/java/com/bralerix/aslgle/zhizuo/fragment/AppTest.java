package com.bralerix.aslgle.zhizuo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.aslgle.zhizuo.R;
import com.bralerix.aslgle.zhizuo.activity.MainActivity;
import com.bralerix.aslgle.zhizuo.activity.PickerMediaActivity;
import com.bralerix.aslgle.zhizuo.activity.PrivacyActivity;
import com.bralerix.aslgle.zhizuo.entity.ApiConfig;
import com.bralerix.aslgle.zhizuo.entity.DataModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private MainActivity main;

    // Start

    @Test
    public void startsOnHomeAndEachTabShowsItsFragment() {
        String[] titles = {"首页", "表情包", "个人中心"};
        for (int tab = 0; tab < 3; tab++) {
            start(tab);
            assertEquals(titles[tab], ((QMUITopBarLayout) main.findViewById(R.id.topbar)).getTitleView().getText().toString());
        }
        assertEquals(SettingFragment.class, fragment().getClass());
    }

    // Home tab: pictures

    @Test
    public void grantedShowsTheDevicePicturesInTheCarousel() throws Exception {
        HomeFrament home = home(true);
        waitFor(() -> home.rcfView.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, home.btn_permission.getVisibility());
    }

    @Test
    public void notGrantedShowsTheButtonWhichLoadsThePicturesOnceGranted() throws Exception {
        HomeFrament home = home(false);
        assertEquals(View.VISIBLE, home.btn_permission.getVisibility());
        grant();
        home.btn_permission.performClick();
        waitFor(() -> home.rcfView.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, home.btn_permission.getVisibility());
    }

    @Test
    public void noPicturesShowsTheEmptyView() throws Exception {
        grant();
        start(0);
        waitFor(() -> ((HomeFrament) fragment()).empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void tapOnACarouselPicturePreviewsThatPicture() throws Exception {
        click(home(true).rcfView, 1);
        ImageView preview = (ImageView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Color.GREEN, ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(5, 5));
    }

    // Home tab: tools, each on the picked pictures

    @Test
    public void cropSavesTheCentredSquare() throws Exception {
        Bitmap saved = save(tool(0, 0));
        assertEquals(160, saved.getWidth());
        assertEquals(160, saved.getHeight());
    }

    @Test
    public void spliceSavesThePicturesOneAboveTheOther() throws Exception {
        Bitmap saved = save(tool(1, 0, 1));
        assertEquals(320, saved.getWidth());
        assertEquals(180, saved.getHeight());
    }

    @Test
    public void mosaicSavesUniformBlocks() throws Exception {
        Bitmap saved = save(tool(2, 0));
        assertTrue(near(saved.getPixel(11, 11), saved.getPixel(18, 18)));
        assertTrue(!near(saved.getPixel(11, 11), saved.getPixel(31, 31)));
    }

    @Test
    public void textRefusesAnEmptyTextAndDrawsTheTypedOne() throws Exception {
        Activity editor = tool(3, 0);
        editor.findViewById(R.id.save).performClick();
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.text)).setText("OK");
        assertTrue(red(save(editor)) > 0);
    }

    @Test
    public void filterSavesAGreyPicture() throws Exception {
        int pixel = save(tool(4, 0)).getPixel(100, 50);
        assertTrue(near(pixel, Color.rgb(Color.green(pixel), Color.green(pixel), Color.green(pixel))));
    }

    @Test
    public void doodleDrawsTheStrokeOfAFinger() throws Exception {
        Activity doodle = tool(5, 0);
        View image = doodle.findViewById(R.id.image);
        for (int action = 0; action < 3; action++) {
            image.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100 * action, 100 * action, 0));
        }
        assertTrue(red(save(doodle)) > 0);
    }

    // Emoji tab

    @Test
    public void tapOnAnEmojiOpensItAndSavesIt() throws Exception {
        start(1);
        click(((Tab2Frament) fragment()).downList, 1);
        Activity picture = open();
        assertEquals(DataModel.getDownData().get(1).getImg(), picture.getIntent().getIntExtra("path", 0));
        assertEquals(180, save(picture).getHeight());
    }

    // Settings tab

    @Test
    public void feedbackRefusesAnEmptyText() throws Exception {
        start(2);
        main.findViewById(R.id.feedback).performClick();
        Activity feedback = open();
        feedback.findViewById(R.id.save).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.text)).setText("好");
        feedback.findViewById(R.id.save).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyAndPolicyShowTheirRuleFromTheServer() throws Exception {
        start(2);
        main.findViewById(R.id.layoutPrivacy).performClick();
        waitForText(open(), "隐私政策");
        idle();
        main.findViewById(R.id.policy).performClick();
        waitForText(open(), "用户协议");
    }

    @Test
    public void unknownRuleShowsTheServerMessageAndNoServerShowsTheFailure() throws Exception {
        start(2);
        PrivacyActivity.showRule(main, 9);
        waitForText(open(), "没有这项协议");
        String url = ApiConfig.baseUrl;
        ApiConfig.baseUrl = "http://127.0.0.1:1/m/";
        PrivacyActivity.showRule(main, 0);
        waitForText(open(), "加载失败");
        ApiConfig.baseUrl = url;
    }

    private void start(int tab) {
        main = Robolectric.setupActivity(MainActivity.class);
        if (tab > 0) {
            ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(tab).performClick();
        }
        idle();
    }

    private Object fragment() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Opens the home tab with two pictures on the device: a colour gradient of 320 x 160 and green of 320 x 20. */
    private HomeFrament home(boolean granted) throws Exception {
        Bitmap gradient = Bitmap.createBitmap(320, 160, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 320; x++) {
            for (int y = 0; y < 160; y++) {
                gradient.setPixel(x, y, Color.rgb(x * 5 % 256, y * 5 % 256, 128));
            }
        }
        Bitmap green = Bitmap.createBitmap(320, 20, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (int i = 0; i < 2; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, i + ".png");
            values.put(MediaStore.Images.Media.DATE_ADDED, 2 - i);
            (i == 0 ? gradient : green).compress(Bitmap.CompressFormat.PNG, 100,
                    resolver.openOutputStream(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)));
        }
        if (granted) {
            grant();
        }
        start(0);
        return (HomeFrament) fragment();
    }

    /** Taps the tool in the home grid and picks the pictures; returns the tool's screen. */
    private Activity tool(int position, int... picks) throws Exception {
        click(home(true).list, position);
        Activity next = open();
        Activity picker = next instanceof PickerMediaActivity ? next : open();
        for (int pick : picks) {
            click((RecyclerView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0), pick);
        }
        return next == picker ? open() : next;
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void waitForText(Activity activity, String text) throws InterruptedException {
        TextView view = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> view.getText().toString().contains(text));
    }

    /** Starts the activity asked for last. */
    private static Activity open() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    private static void click(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Taps save and reads back the newest picture in the public Pictures folder. */
    private static Bitmap save(Activity activity) {
        activity.findViewById(R.id.save).performClick();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        Arrays.sort(files);
        return BitmapFactory.decodeFile(files[files.length - 1].getPath());
    }

    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b)) < 24;
    }

    /** Counts the red pixels, which no test picture has. */
    private static int red(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                count += Color.red(bitmap.getPixel(x, y)) > 160 && Color.blue(bitmap.getPixel(x, y)) < 64 ? 1 : 0;
            }
        }
        return count;
    }
}
