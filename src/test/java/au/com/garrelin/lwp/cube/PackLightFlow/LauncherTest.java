/*
 * Robolectric tests that press each of the Launcher dialog's four buttons. setUp starts Launcher
 * and takes the latest dialog, the one its onCreate shows, so views are looked up in that dialog
 * and not in the activity. Each test then checks the started intent, the latest toast, the Airpush
 * stub's log line, or whether the dialog and activity are closing.
 */
package au.com.garrelin.lwp.cube.PackLightFlow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	private Launcher launcher;
	private Dialog dialog;

	@Before
	public void setUp() {
		launcher = Robolectric.setupActivity(Launcher.class);
		dialog = ShadowDialog.getLatestDialog();
	}

	@Test
	public void setWallpaperOpensTheChooserWithAHint() {
		dialog.findViewById(R.id.set_wallpaper).performClick();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(launcher).getNextStartedActivity().getAction());
		assertEquals("Please select " + launcher.getString(R.string.wallpapers), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void startPreviewsThisWallpaper() {
		dialog.findViewById(R.id.start).performClick();
		assertTrue(launcher.isFinishing());
		// The intent Launcher started is replayed into a real Start to check what Start asks the
		// system for.
		Start preview = Robolectric.buildActivity(Start.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
		assertTrue(preview.isFinishing());
		Intent change = shadowOf(preview).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, change.getAction());
		assertEquals(new ComponentName(launcher, LiveWallpaperService.class),
				change.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void moreAppsAsksForTheAdAndCloses() {
		dialog.findViewById(R.id.smart_wall).performClick();
		assertEquals(1, ShadowLog.getLogsForTag("Airpush").size());
		// The ad button both dismisses the dialog and finishes the launcher.
		assertTrue(launcher.isFinishing());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void closeLeavesTheLauncher() {
		dialog.findViewById(R.id.close).performClick();
		assertFalse(dialog.isShowing());
		// Close only dismisses the dialog; unlike the ad button, it leaves the launcher running.
		assertFalse(launcher.isFinishing());
	}
}
