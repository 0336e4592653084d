/*
 * View click handler tied to one Dialog at construction; any click on the view it is attached to
 * cancels that dialog.
 */
package au.com.garrelin.lwp.cube.PackLightFlow;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final Launcher launcher;
	final Dialog dialog;
	
	DialogDismissListener(Launcher _launcher, Dialog _dialog) {
		launcher = _launcher;
		dialog = _dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
