/*
 * Dialog button handler that cancels whichever dialog delivered the click, no matter which button
 * was pressed.
 */
package au.com.garrelin.lwp.cube.PackLightFlow;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final LiveWallpaperSettings settings;
	
	CancelDialogListener(LiveWallpaperSettings _settings) {
		settings = _settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
