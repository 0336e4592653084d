/*
 * Click handler that opens the system live wallpaper chooser from the launcher, then shows a long
 * toast asking the user to select the entry named by the wallpapers string resource.
 */
package au.com.garrelin.lwp.cube.PackLightFlow;

import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class WallpaperChooserListener implements View.OnClickListener {
	final Launcher launcher;
	
	WallpaperChooserListener(Launcher _launcher) {
		launcher = _launcher;
	}
	@Override
	public void onClick(View v) {

		// Open the live wallpaper chooser
		Intent i = new Intent();
		i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);                            
		launcher.startActivity(i);
		Toast.makeText(launcher.getBaseContext(), "Please select "+launcher.getString(R.string.wallpapers), Toast.LENGTH_LONG).show();
	}

}
