/*
 * Robolectric tests that drive LiveWallpaperSettings through its rows and faked picker results.
 * click() calls a row's listener directly. pick() sets render_mode, which decides single or
 * multiple choice, clicks the custom row and returns the picker request it started. picked() hands
 * a result back as RESULT_OK. Photos are PNGs from LiveWallpaperServiceTest.image, and saved
 * output is checked by decoding the stored path.
 */
package au.com.garrelin.lwp.cube.PackLightFlow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.ViewGroup;
import android.widget.Gallery;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperSettingsTest {
	private LiveWallpaperSettings settings;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		settings = Robolectric.setupActivity(LiveWallpaperSettings.class);
		prefs = settings.getSharedPreferences("rajawalisharedprefs", Context.MODE_PRIVATE);
	}

	private void click(String key) {
		Preference row = settings.findPreference(key);
		row.getOnPreferenceClickListener().onPreferenceClick(row);
	}

	private IntentForResult pick(String renderMode) {
		((ListPreference) settings.findPreference("render_mode")).setValue(renderMode);
		click("custom");
		return shadowOf(settings).getNextStartedActivityForResult();
	}

	private void picked(IntentForResult picker, Intent result) {
		shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK, result);
	}

	@Test
	public void preferencesAreKeptWhereTheWallpaperReadsThem() {
		((ListPreference) settings.findPreference("blend_mode")).setValue("-1");
		((CheckBoxPreference) settings.findPreference("fly_mode")).setChecked(false);
		assertEquals("-1", prefs.getString("blend_mode", null));
		assertFalse(prefs.getBoolean("fly_mode", true));
	}

	@Test
	public void presetGalleryStoresTheTappedImage() {
		click("preset");
		assertEquals("Please choose from preset images.", ShadowToast.getTextOfLatestToast());
		GalleryView gallery = Robolectric.buildActivity(GalleryView.class, shadowOf(settings).getNextStartedActivity()).setup().get();
		Gallery view = (Gallery) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, view.getAdapter().getCount());
		// Position 1 should store the second id of GalleryView's array.
		view.performItemClick(null, 1, 1);
		assertEquals(R.drawable.flickrpics, prefs.getInt("image_preset", 99));
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void onePickedPhotoIsSavedElseADialogShows() throws Exception {
		IntentForResult picker = pick("0");
		assertEquals(2, picker.requestCode);
		// A cancelled result returns before any decode, so nothing is stored.
		shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
		assertFalse(prefs.contains("image_custom"));

		picked(picker, new Intent().setData(Uri.fromFile(LiveWallpaperServiceTest.image(settings, "red.png", 300, 200, Color.RED))));
		// The 300x200 photo is smaller than 1024, so it is decoded at sample size 1 and read at
		// its centre.
		assertEquals(Color.RED, BitmapFactory.decodeFile(prefs.getString("image_custom", null)).getPixel(150, 100));

		prefs.edit().clear().commit();
		// none.png is never written, so opening it fails and the alert shows instead of a saved
		// path.
		picked(picker, new Intent().setData(Uri.fromFile(new File(settings.getFilesDir(), "none.png"))));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// Runs what the button click posted before the dialog is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing() || prefs.contains("image_custom"));
	}

	@Test
	public void severalPickedPhotosMakeAGrid() throws Exception {
		IntentForResult picker = pick("2");
		assertEquals(1, picker.requestCode);
		assertEquals("Select up to 16 custom images", ShadowToast.getTextOfLatestToast());
		ClipData clip = ClipData.newRawUri("", Uri.fromFile(LiveWallpaperServiceTest.image(settings, "red.png", 600, 600, Color.RED)));
		clip.addItem(new ClipData.Item(Uri.fromFile(LiveWallpaperServiceTest.image(settings, "blue.png", 100, 100, Color.BLUE))));
		Intent result = new Intent();
		result.setClipData(clip);
		picked(picker, result);
		String path = prefs.getString("image_fit", "");
		assertTrue(path.endsWith("fit.png"));
		Bitmap grid = BitmapFactory.decodeFile(path);
		assertEquals(Color.RED, grid.getPixel(128, 128));
		// The 600x600 red decodes at sample size 2 and the 100x100 blue at 1. Both are stretched
		// into 256-pixel cells, so (128,128) is red's centre and (384,128) is blue's, in the next
		// cell along.
		assertEquals(Color.BLUE, grid.getPixel(384, 128));
	}

	@Test
	public void moreAppsAsksForTheAd() {
		click("smart_wall");
		// The Airpush stub logs one line per ad request; that line is what is counted.
		assertEquals(1, ShadowLog.getLogsForTag("Airpush").size());
	}

	@Test
	public void sampleSizeIsTheLargestPowerOfTwoKeepingTheRequestedSize() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Each case is width, height and expected size for a 1024 request: 4000x3000 halves to
		// 2000x1500 but not to 1000x750; 4096x1024 can't halve without its height dropping to 512;
		// 500x500 is already smaller.
		int[][] cases = { { 4000, 3000, 2 }, { 4096, 1024, 1 }, { 500, 500, 1 } };
		for (int[] c : cases) {
			options.outWidth = c[0];
			options.outHeight = c[1];
			assertEquals(c[2], LiveWallpaperSettings.calculateInSampleSize(options, 1024, 1024));
		}
	}
}
