/*
 * Robolectric tests that drive the app from MainActivity by clicking real views, then check
 * fragments, toasts, dialogs and saved bitmaps. Started activities are built by hand with open,
 * and waitFor sleeps while idling the main looper so background loads and fetches can post their
 * results.
 */
package com.bralerix.aslgle.zhizuo.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.aslgle.zhizuo.R;
import com.bralerix.aslgle.zhizuo.activity.*;
import com.bralerix.aslgle.zhizuo.entity.*;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private MainActivity main;

	@Test
	public void startsOnHomeAndEachTabShowsItsFragment() {
		String[] titles = {"首页", "表情包", "个人中心"};
		for (int tab = 0; tab < 3; tab++) {
			Fragment fragment = start(tab);
			assertTrue(fragment.isVisible());
			assertEquals(titles[tab], ((QMUITopBarLayout) fragment.getView().findViewById(R.id.topbar)).getTitleView().getText().toString());
		}
	}

	@Test
	public void homeAsksForStorageThenShowsAndPreviewsThePictures() throws Exception {
		pictures();
		HomeFrament home = start(0);
		assertEquals(View.VISIBLE, home.btn_permission.getVisibility());
		grant();
		home.btn_permission.performClick();
		click(home.rcfView, 1);
		assertEquals(View.GONE, home.btn_permission.getVisibility());
		// Inserting both pictures again gives four entries; with DATE_ADDED 2 for 0.png and 1 for
		// 1.png, a newest-first order puts copies of 0.png at positions 0 and 1.
		pictures();
		// Detaching and attaching rebuilds home's view, so BaseFragment runs init again.
		main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
		main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
		click(home.rcfView, 1);
		ImageView preview = (ImageView) child(ShadowDialog.getLatestDialog().findViewById(android.R.id.content));
		assertTrue(((BitmapDrawable) preview.getDrawable()).getBitmap().sameAs(original()));
	}

	@Test
	public void homeWithoutPicturesShowsTheEmptyView() throws Exception {
		grant();
		HomeFrament home = start(0);
		waitFor(() -> home.empty.getVisibility() == View.VISIBLE);
	}

	@Test
	public void eachToolSavesItsResult() throws Exception {
		pictures();
		grant();
		assertEquals(160, save(tool(0, 0)).getWidth());
		assertEquals(180, save(tool(1, 0, 1)).getHeight());
		Bitmap mosaic = save(tool(2, 0));
		assertEquals(mosaic.getPixel(10, 10), mosaic.getPixel(19, 19));
		Activity text = tool(3, 0);
		text.findViewById(R.id.save).performClick();
		assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
		((EditText) text.findViewById(R.id.text)).setText("OK");
		assertFalse(save(text).sameAs(original()));
		int grey = save(tool(4, 0)).getPixel(100, 50);
		// Zero saturation makes the three channels equal, so red matching blue shows a grey pixel.
		assertEquals(Color.red(grey), Color.blue(grey));
		Activity doodle = tool(5, 0);
		for (int action = 0; action < 3; action++) {
			// Actions 0, 1 and 2 are down, up and move at (0,0), (99,99) and (198,198): one down,
			// then two events that are not downs.
			doodle.findViewById(R.id.image).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 99 * action, 99 * action, 0));
		}
		assertFalse(save(doodle).sameAs(original()));
	}

	@Test
	public void tapOnAnEmojiOpensItAndSavesIt() throws Exception {
		click(this.<Tab2Frament>start(1).downList, 1);
		assertEquals(180, save(open()).getHeight());
	}

	@Test
	public void feedbackRefusesAnEmptyTextAndRulesShowTheServerTextOrMessageOrTheFailure() throws Exception {
		start(2);
		main.findViewById(R.id.feedback).performClick();
		open().findViewById(R.id.save).performClick();
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		idleMainLooper();
		main.findViewById(R.id.layoutPrivacy).performClick();
		waitForText("隐私政策");
		main.findViewById(R.id.policy).performClick();
		waitForText("用户协议");
		PrivacyActivity.showRule(main, 9);
		waitForText("没有这项协议");
		String url = ApiConfig.baseUrl;
		// The request to port 1 of localhost is expected to fail, so the failure text should show;
		// the saved base URL is put back afterwards.
		ApiConfig.baseUrl = "http://127.0.0.1:1/m/";
		PrivacyActivity.showRule(main, 0);
		waitForText("加载失败");
		ApiConfig.baseUrl = url;
	}

	/**
	 * Builds a fresh MainActivity, clicks the tab, idles the looper so the transaction commits,
	 * and returns the fragment tagged for that tab.
	 */
	private <T> T start(int tab) {
		main = Robolectric.setupActivity(MainActivity.class);
		((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(tab).performClick();
		idleMainLooper();
		return (T) main.getSupportFragmentManager().findFragmentByTag("tab" + tab);
	}

	/**
	 * Grants all-files access through the shadow application, so checkSelfPermission for it
	 * succeeds.
	 */
	private void grant() {
		shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
	}

	/**
	 * Inserts 0.png and 1.png from the test resources into the media store with DATE_ADDED 2 and
	 * 1, so a newest-first list puts 0.png first.
	 */
	private void pictures() throws Exception {
		ContentResolver resolver = app.getContentResolver();
		for (int i = 0; i < 2; i++) {
			Uri uri = resolver.insert(Media.EXTERNAL_CONTENT_URI, new ContentValues());
			getClass().getResourceAsStream(i + ".png").transferTo(resolver.openOutputStream(uri));
			ContentValues values = new ContentValues();
			values.put(Media.DATE_ADDED, 2 - i);
			resolver.update(uri, values, null, null);
		}
	}

	/**
	 * Opens the tool at a position in home's list once rcfView shows two pictures. Either the
	 * click starts the picker and picking starts the tool, or it starts a tool that starts the
	 * picker and shows the result itself; the picks are tapped in between.
	 */
	private Activity tool(int position, int... picks) throws Exception {
		HomeFrament home = start(0);
		waitFor(() -> home.rcfView.getAdapter().getItemCount() == 2);
		click(home.list, position);
		Activity next = open();
		Activity picker = next instanceof PickerMediaActivity ? next : open();
		for (int pick : picks) {
			click((RecyclerView) child(picker.findViewById(android.R.id.content)), pick);
		}
		return next == picker ? open() : next;
	}

	/**
	 * Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper each time; the final
	 * assert fails if the condition never held.
	 */
	private static void waitFor(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			idleMainLooper();
		}
		assertTrue(done.getAsBoolean());
	}

	private void waitForText(String text) throws Exception {
		View content = open().findViewById(android.R.id.content);
		waitFor(() -> ((TextView) child(content)).getText().toString().contains(text));
	}

	private static View child(View content) {
		return ((ViewGroup) content).getChildAt(0);
	}

	/**
	 * Robolectric records started activities without running them, so this builds the activity for
	 * the next recorded intent; with none recorded the intent is null and this throws.
	 */
	private Activity open() throws Exception {
		Intent intent = shadowOf(app).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	/**
	 * Waits for a view holder at the position, clicks it and runs whatever the click posted.
	 */
	private static void click(RecyclerView list, int position) throws Exception {
		waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
		list.findViewHolderForAdapterPosition(position).itemView.performClick();
		idleMainLooper();
	}

	/**
	 * Clicks save and decodes the file named in the success toast after its five-character prefix.
	 */
	private static Bitmap save(Activity activity) {
		activity.findViewById(R.id.save).performClick();
		return BitmapFactory.decodeFile(ShadowToast.getTextOfLatestToast().substring(5));
	}

	private Bitmap original() {
		return BitmapFactory.decodeStream(getClass().getResourceAsStream("0.png"));
	}
}
