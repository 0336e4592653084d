/*
 * Binds the settings rows to rajawalisharedprefs and turns picked photos into PNG files for the
 * wallpaper. Row listeners open the preset gallery, the photo picker or the ad. The picker answers
 * through onActivityResult, which decodes photos downsampled near the needed size, and save()
 * writes the result and records its path.
 */
package au.com.garrelin.lwp.cube.PackLightFlow;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The wallpaper's settings, kept in rajawalisharedprefs where WallpaperRenderer reads them.
 */
public class LiveWallpaperSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before addPreferencesFromResource, or the rows would bind to the default
		// preferences file instead.
		getPreferenceManager().setSharedPreferencesName("rajawalisharedprefs");
		addPreferencesFromResource(R.xml.settings);
		findPreference("preset").setOnPreferenceClickListener(new PresetPreferenceListener(this));
		findPreference("custom").setOnPreferenceClickListener(new PhotoPickerPreferenceListener(this));
		findPreference("smart_wall").setOnPreferenceClickListener(new SmartWallPreferenceListener(this));
	}

	/** Render modes above 1 show the grid of picked images. */
	boolean isMultipleSelection() {
		// The list row stores render_mode as a string, hence the parse; unset counts as 0.
		return Integer.parseInt(getPreferenceManager().getSharedPreferences().getString("render_mode", "0")) > 1;
	}

	/** The largest power of two that keeps the decoded image at least reqWidth x reqHeight. */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		// Example for 4000x3000 and 1024x1024: 2000x1500 passes, so the size becomes 2; then
		// 1000x750 fails, so 2 is returned.
		while (options.outWidth / (inSampleSize * 2) >= reqWidth
				&& options.outHeight / (inSampleSize * 2) >= reqHeight) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}

	/** Request 1 draws up to 16 picked images in a 4x4 grid (image_fit), request 2 saves one (image_custom). */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		// A single pick comes as plain data, so it is wrapped as a one-item ClipData and both
		// paths read items alike.
		ClipData clip = data.getClipData() != null ? data.getClipData() : ClipData.newRawUri("", data.getData());
		try {
			if (requestCode == 1) {
				Bitmap grid = Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(grid);
				for (int n = 0; n < Math.min(clip.getItemCount(), 16); n++) {
					Bitmap image = decode(clip.getItemAt(n).getUri(), 256);
					// Item n fills column n % 4, row n / 4: item 5 starts at left 256, top 256.
					int left = n % 4 * 256, top = n / 4 * 256;
					// With a null source rect the whole image is stretched into the square cell,
					// and its aspect ratio is not kept.
					canvas.drawBitmap(image, null, new Rect(left, top, left + 256, top + 256), null);
					image.recycle();
				}
				save(grid, "image_fit", "fit.png");
			} else {
				save(decode(clip.getItemAt(0).getUri(), 1024), "image_custom", "custom.png");
			}
		} catch (IOException e) {
			// Any read or write failure lands here; a failed decode throws before save(), so no
			// path is stored.
			new AlertDialog.Builder(this).setMessage("This image can't be read.")
					.setNeutralButton("OK", new CancelDialogListener(this)).show();
		}
	}

	private Bitmap decode(Uri image, int size) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This pass only fills outWidth and outHeight, so the stream is opened a second time to
		// decode.
		options.inJustDecodeBounds = true;
		try (InputStream in = getContentResolver().openInputStream(image)) {
			BitmapFactory.decodeStream(in, null, options);
		}
		options.inSampleSize = calculateInSampleSize(options, size, size);
		options.inJustDecodeBounds = false;
		try (InputStream in = getContentResolver().openInputStream(image)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			if (bitmap == null) {
				throw new IOException("Not an image: " + image);
			}
			return bitmap;
		}
	}

	private void save(Bitmap bitmap, String key, String name) throws IOException {
		File file = new File(getFilesDir(), name);
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The bitmap is recycled here, so callers must not use it after save().
		bitmap.recycle();
		getPreferenceManager().getSharedPreferences().edit().putString(key, file.getPath()).commit();
	}
}
