package au.com.garrelin.lwp.cube.PackLightFlow;

import android.graphics.Point;
import android.util.DisplayMetrics;

import rajawali.wallpaper.Wallpaper;

/**
 * The live wallpaper: each engine draws a WallpaperRenderer sized to the display.
 */
public class LiveWallpaperService extends Wallpaper {
	@Override
	public Engine onCreateEngine() {
		DisplayMetrics display = getResources().getDisplayMetrics();
		return new WallpaperEngine(new WallpaperRenderer(this, new Point(display.widthPixels, display.heightPixels)));
	}
}
