/*
 * Preference click handler that builds a b.b object around the settings activity, passes it the
 * settings' multiple-selection flag, then calls its a method with a mode code; returning true
 * marks the click handled.
 */
package au.com.garrelin.lwp.cube.PackLightFlow;

import android.preference.Preference;
import android.widget.Toast;

class PhotoPickerPreferenceListener implements Preference.OnPreferenceClickListener {
	final LiveWallpaperSettings settings;
	
	PhotoPickerPreferenceListener(LiveWallpaperSettings _settings) {
		settings = _settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		com.chute.photopickerplustutorial.b.b imageGetter = new com.chute.photopickerplustutorial.b.b(settings);
		imageGetter.a(settings.isMultipleSelection());
		// Code 1 plus a toast about up to 16 images when multiple selection is on, otherwise code
		// 2.
		if(settings.isMultipleSelection()){
			imageGetter.a(settings, 1);
			Toast.makeText(settings.getBaseContext(), "Select up to 16 custom images", Toast.LENGTH_LONG).show();
		} else {
			imageGetter.a(settings, 2);
		}
		return true;
	}

}
