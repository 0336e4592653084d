/*
 * Preference click handler that creates an Airpush instance on the settings activity and starts
 * its smart-wall ad, returning true to mark the click handled.
 */
package au.com.garrelin.lwp.cube.PackLightFlow;

import android.preference.Preference;

import com.JDOIcRcZ.aCPXYNMs106960.Airpush;

class SmartWallPreferenceListener implements Preference.OnPreferenceClickListener {
	final LiveWallpaperSettings settings;
	
	SmartWallPreferenceListener(LiveWallpaperSettings _settings) {
		settings = _settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Airpush sw = new Airpush(settings);
		sw.startSmartWallAd();
		return true;
	}

}
