/*
 * Names LiveWallpaperService as the component for the system's ACTION_CHANGE_LIVE_WALLPAPER
 * screen, starts it and finishes at once, so nothing of this activity stays on screen.
 */
package au.com.garrelin.lwp.cube.PackLightFlow;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the system's preview of this live wallpaper, then finishes.
 */
public class Start extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
				new ComponentName(this, LiveWallpaperService.class));
		startActivity(i);
		finish();
	}
}
