/*
 * Preference click handler that shows a hint toast, starts the GalleryView activity, and commits
 * the private rajawalisharedprefs preferences; returning true marks the click handled.
 */
package au.com.garrelin.lwp.cube.PackLightFlow;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.widget.Toast;

class PresetPreferenceListener implements Preference.OnPreferenceClickListener {
	final LiveWallpaperSettings settings;
	
	PresetPreferenceListener(LiveWallpaperSettings _settings) {
		settings = _settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Toast.makeText(settings.getBaseContext(), "Please choose from preset images.", Toast.LENGTH_LONG).show();                        
		/** Start a new Activity GalleryView.java */
		Intent i = new Intent(settings.getBaseContext(), GalleryView.class);               
		// The Intent is built from getBaseContext() but launched through the settings activity
		// itself.
		settings.startActivity(i); 
		settings.getSharedPreferences("rajawalisharedprefs", Context.MODE_PRIVATE).edit().commit();
		return true;
	}
}
