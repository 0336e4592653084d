/*
 * Robolectric tests that run LiveWallpaperService's engine on the stubbed rajawali host and read
 * back the scene WallpaperRenderer builds. show() walks a new engine through create, surface made,
 * sized 480x800 and visible, then one frame. showAgain() hides and shows it, which makes the
 * surface anew and is how changed preferences get applied. Frames run by idling the main looper,
 * where the stub posts them, and results are read straight off the stub objects' fields.
 */
package au.com.garrelin.lwp.cube.PackLightFlow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import au.com.garrelin.lwp.cube.PackLightFlow.scene.AnimatedMaterial;
import rajawali.b_2;
import rajawali.wallpaper.Wallpaper;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
	private LiveWallpaperService service;
	private SharedPreferences prefs;
	private WallpaperService.Engine engine;
	private WallpaperRenderer renderer;

	@Before
	public void setUp() {
		service = Robolectric.setupService(LiveWallpaperService.class);
		prefs = service.getSharedPreferences("rajawalisharedprefs", Context.MODE_PRIVATE);
	}

	private void show() {
		engine = service.onCreateEngine();
		renderer = (WallpaperRenderer) ((Wallpaper.WallpaperEngine) engine).renderer;
		SurfaceHolder surface = engine.getSurfaceHolder();
		engine.onCreate(surface);
		engine.onSurfaceCreated(surface);
		engine.onSurfaceChanged(surface, 0, 480, 800);
		engine.onVisibilityChanged(true);
		frames(1);
	}

	private void showAgain() {
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
		frames(1);
	}

	private void frames(int count) {
		// With the renderer at 30 frames a second, frames come 1000/30 = 33 ms apart and the next
		// is due within 33 ms, so idling 33*count - 1 ms runs exactly count of them; count 10
		// idles 329 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000 / 30 * count - 1));
	}

	private void drag(float fromX, float fromY, float toX, float toY) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
	}

	/**
	 * The tests take the sphere to be the renderer's first child and the flying object its third.
	 */
	private b_2 sphere() { return renderer.children.get(0); }
	private b_2 flying() { return renderer.children.get(2); }

	private int colour(int y) {
		// Samples column 512 of the sphere's first texture, so the texture must be wider than 512
		// pixels.
		return sphere().material.textures.get(0).bitmap.getPixel(512, y);
	}

	static File image(Context context, String name, int width, int height, int colour) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		File file = new File(context.getFilesDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	@Test
	public void sceneIsSetUpAndEachFrameMovesIt() throws Exception {
		prefs.edit().putString("render_mode", "2").commit();
		long made = System.currentTimeMillis();
		show();
		assertEquals(5, renderer.children.size());

		float turned = sphere().rotY;
		Thread.sleep(50);
		frames(10);
		// Ten frames each turn the sphere 0.18 degrees the negative way, 1.8 in all.
		assertEquals(turned - 10 * 0.18f, sphere().rotY, 0.001f);
		assertEquals(-12.33f, flying().z, 0.001f);
		float seconds = ((AnimatedMaterial) flying().material).time;
		// The material's seconds must cover the 50 ms sleep but not the time since before show().
		assertTrue(seconds >= 0.05f && seconds <= (System.currentTimeMillis() - made) / 1000f);

		prefs.edit().putBoolean("fly_mode", false).commit();
		for (int n = 0; n < 4; n++) drag(0, 0, 2100, 500); // z falls by 8 and yaw rises by 8.4 each drag
		frames(1);
		assertEquals(9f, flying().z, 0.001f);
		assertEquals(-8f, flying().rotY, 0.001f);
	}

	@Test
	public void renderAndBlendModesApplyWhenShownAgain() {
		show();
		// With no preferences set, child 1 sits at z 3.8 and the sphere is parked at z 10000.
		assertEquals(3.8f, renderer.children.get(1).z, 0);
		assertEquals(10000f, sphere().z, 0);
		assertEquals(GLES20.GL_ONE_MINUS_DST_COLOR, sphere().blendSource);

		prefs.edit().putString("render_mode", "1").putString("blend_mode", "-1").commit();
		showAgain();
		assertEquals(0f, sphere().z, 0);
		assertEquals(10000f, renderer.children.get(1).z, 0);
		assertFalse(sphere().blending || sphere().transparent || flying().blending);

		prefs.edit().putString("render_mode", "3").putString("blend_mode", "2").commit();
		showAgain();
		assertEquals(-12f, flying().z, 0.1f);
		assertEquals(GLES20.GL_ONE_MINUS_SRC_COLOR, flying().blendDestination);
	}

	@Test
	public void imageComesFromFileElsePresetElseDrawable() throws Exception {
		show();
		assertEquals(Color.rgb(61, 220, 132), colour(512));
		prefs.edit().putInt("image_preset", R.drawable.config).commit();
		showAgain();
		assertEquals(Color.rgb(255, 140, 0), colour(512));
		prefs.edit().putString("render_mode", "2").commit();
		showAgain();
		assertEquals(Color.rgb(0, 99, 220), colour(512));

		// With default_img off the saved files win: image_fit in render mode 2, image_custom in
		// mode 1.
		prefs.edit().putBoolean("default_img", false)
				.putString("image_custom", image(service, "custom.png", 2048, 1024, Color.RED).getPath())
				.putString("image_fit", image(service, "grid.png", 64, 64, Color.BLUE).getPath()).commit();
		showAgain();
		assertEquals(Color.BLUE, colour(512));
		prefs.edit().putString("render_mode", "1").commit();
		showAgain();
		assertEquals(Color.RED, colour(512));
		// The 2:1 custom image is fitted without stretching, so it covers a middle band and row
		// 200 stays transparent.
		assertEquals(Color.TRANSPARENT, colour(200));
		File empty = new File(service.getFilesDir(), "empty.png");
		empty.createNewFile();
		prefs.edit().putString("image_custom", empty.getPath()).commit();
		showAgain();
		// An empty file does not decode, so the texture falls back to the preset.
		assertEquals(Color.rgb(255, 140, 0), colour(512));
	}

	@Test
	public void dragTurnsMovesAndPicksTheConfigIcon() {
		prefs.edit().putBoolean("fly_mode", false).commit();
		show();
		float turned = sphere().rotY;
		drag(100, 400, 200, 600);
		frames(1);
		// The drag turns the sphere 40 degrees beyond the frame's 0.18, lowers the flying object's
		// z by 3.2 from 10000 and yaws it 0.4; picking the config icon opens the settings.
		assertEquals(turned - 40.18f, sphere().rotY, 0.01f);
		assertEquals(10000f - 3.2f, flying().z, 0.01f);
		assertEquals(0.4f, flying().rotY, 0.001f);
		// Camera x follows the last touch x as a fraction of the display width.
		float cameraX = 200f / service.getResources().getDisplayMetrics().widthPixels;
		assertEquals(cameraX, renderer.u.x, 0.001f);
		Intent settings = shadowOf(service).getNextStartedActivity();
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, settings.getFlags());
		assertEquals(LiveWallpaperSettings.class.getName(), settings.getComponent().getClassName());

		turned = sphere().rotY;
		drag(100, 10, 200, 70); // the top tenth of the screen
		frames(1);
		// In the top tenth the drag leaves the sphere to the frame's own 0.18 turn.
		assertEquals(turned - 0.18f, sphere().rotY, 0.01f);

		prefs.edit().putString("render_mode", "1").commit();
		showAgain();
		drag(100, 400, 300, 600);
		assertEquals(cameraX, renderer.u.x, 0.001f);
	}
}
