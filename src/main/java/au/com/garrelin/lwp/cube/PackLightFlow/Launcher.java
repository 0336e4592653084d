package au.com.garrelin.lwp.cube.PackLightFlow;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

/**
 * The app icon's screen: a dialog to set the wallpaper, preview it, see more apps or close.
 */
public class Launcher extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.launcher);
		dialog.findViewById(R.id.set_wallpaper).setOnClickListener(new WallpaperChooserListener(this));
		dialog.findViewById(R.id.start).setOnClickListener(new StartClickListener(this));
		dialog.findViewById(R.id.smart_wall).setOnClickListener(new SmartWallAdClickListener(this, dialog));
		dialog.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(this, dialog));
		dialog.show();
	}
}
