/*
 * Click handler that starts an Airpush smart-wall ad with the launcher as context, then finishes
 * the launcher and cancels the dialog it was built with.
 */
package au.com.garrelin.lwp.cube.PackLightFlow;

import android.app.Dialog;
import android.view.View;

import com.JDOIcRcZ.aCPXYNMs106960.Airpush;

class SmartWallAdClickListener implements View.OnClickListener {
	final Launcher launcher;
	final Dialog dialog;
	
	SmartWallAdClickListener(Launcher _launcher, Dialog _dialog) {
		launcher = _launcher;
		dialog = _dialog;
	}
	@Override
	public void onClick(View v) {
		Airpush air = new Airpush(launcher);
		air.startSmartWallAd();
		launcher.finish();
		dialog.cancel();
	}

}
