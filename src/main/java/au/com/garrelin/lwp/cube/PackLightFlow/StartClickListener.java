package au.com.garrelin.lwp.cube.PackLightFlow;

import android.content.Intent;
import android.view.View;

/**
 * Finishing the launcher after starting Start means Back does not return to it.
 */
class StartClickListener implements View.OnClickListener {
	final Launcher launcher;
	
	StartClickListener(Launcher _launcher) {
		launcher = _launcher;
	}
	@Override
	public void onClick(View v) {
		/** Start a new Activity Start.java */
		Intent i = new Intent(launcher, Start.class);  
		launcher.startActivity(i);
		/** Finish the parent Activity */
		launcher.finish();
	}

}
