/*
 * Shows an ImageAdapter-fed Gallery as the whole screen; a tap maps its position through imageIds
 * to a drawable id and writes that int to rajawalisharedprefs before finishing.
 */
package au.com.garrelin.lwp.cube.PackLightFlow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

/**
 * The preset images; tapping one stores it as image_preset and closes the gallery.
 */
public class GalleryView extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Gallery positions index this array directly, so ImageAdapter must offer no more items than
	 * it holds, in the same order.
	 */
	int[] imageIds = { R.drawable.android, R.drawable.flickrpics };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Gallery gallery = new Gallery(this);
		gallery.setAdapter(new ImageAdapter(this, this));
		gallery.setOnItemClickListener(this);
		setContentView(gallery);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		getSharedPreferences("rajawalisharedprefs", Context.MODE_PRIVATE).edit()
				.putInt("image_preset", imageIds[position]).commit();
		finish();
	}
}
