/*
 * Renders a scene of a textured sphere, a plane sharing the sphere's material, an animated object
 * whose depth and yaw drift, and a spinning icon plane handed to a picker whose callback opens
 * LiveWallpaperSettings. a() builds the scene once; onSurfaceCreated then reads shared preferences
 * (render_mode, image paths, default_img, blend_mode) to choose the image, rebuild the 1024x1024
 * texture and place the objects. Each onDrawFrame advances frameCount, the rotation angles and the
 * fly() depth and yaw and pushes them to the camera, sphere and animated object. Touch drags
 * change the same rotation, zPosition and yaw fields, so frame and touch updates share that state.
 */
package au.com.garrelin.lwp.cube.PackLightFlow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.opengl.GLES20;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.io.File;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import au.com.garrelin.lwp.cube.PackLightFlow.scene.AnimatedMaterial;
import au.com.garrelin.lwp.cube.PackLightFlow.scene.AnimatedObject;
import rajawali.b_2;

public class WallpaperRenderer extends rajawali.h.c implements rajawali.util.d {
	/**
	 * Given this renderer at setup and the icon plane; pick() forwards screen coordinates to it.
	 */
	private rajawali.util.b picker; 
	private rajawali.g.a_2 sphere;
	private rajawali.g.b ringPlane;
	private rajawali.g.b iconPlane;
	private Point screenSize;
	private Bitmap scaledBitmap;
	private Bitmap sourceBitmap;
	private String imagePath;
	private rajawali.e.e texture;
	private rajawali.e.d material;
	private AnimatedObject flickrObject;
	private AnimatedMaterial flickrShader;
	private long startTime;
	/**
	 * Depth of flickrObject: fly() lowers it 0.03 per frame when fly_mode is on and wraps it from
	 * below -40 to 9; drags change it and moveAllAway sets it to 10000.
	 */
	private float zPosition;
	/**
	 * Yaw of flickrObject: changed by horizontal drags (0.004 per pixel), reset to 0 in render
	 * modes 2 and 3, and wrapped by fly() from beyond 8 or -8 to the opposite bound.
	 */
	private float yaw;

	/**
	 * Stored after every touch event, not just moves, so the first ACTION_MOVE after a down
	 * measures from the down point.
	 */
	private float lastTouchX;
	private float lastTouchY;

	private rajawali.c.b camera;
	private rajawali.a.a_2 rotateAnimation;
	private final int objectLimit = 40;
	/**
	 * Rotation added per dragged pixel; a 50-pixel vertical drag adds 10 to rotationX.
	 */
	private final float touchSensitivity = 0.2f;
	private float rotationX;
	private float rotationY;
	private float rotationZ;
	/**
	 * Added each frame on top of the fixed steps, so rotationX grows 0.18 and rotationY 0.17 per
	 * frame.
	 */
	private float driftX = 0.15f;
	private float driftY = 0.15f;
	/**
	 * Incremented once per frame; times 0.05 it feeds the camera each frame and the third value in
	 * moveCamera.
	 */
	private long frameCount;
	/**
	 * Stays 0 until onSurfaceChanged runs, and the top-tenth check is then y < 0, so every drag
	 * rotates.
	 */
	private int screenHeight;
	/**
	 * Parsed from render_mode in onSurfaceCreated; it selects the image path and layout, only 0
	 * and 3 let moveCamera act, and values above 1 make the fallback image flickrpics.
	 */
	private int renderMode;
	private Bitmap configBitmap;

	/**
	 * screenSize must be set before any touch, since the touch handler divides by its x and y.
	 */
	public WallpaperRenderer(Context context, Point _screenSize) {
		super(context);
		
		screenSize = _screenSize;
		
		a(30);
	}

	/**
	 * onSurfaceCreated, onDrawFrame and touch handling all dereference fields created here
	 * (camera, sphere, flickrObject, rotateAnimation, picker).
	 */
	@Override
	public void a() {
		// Scene initialization: objects, materials and textures

		picker = new rajawali.util.b(this);
		picker.a(this);
		
		rajawali.d.a_2 flyingLight = new rajawali.d.b();
		flyingLight.f(1f);
		flyingLight.a(0f, 0f, -5f);

		u.a(0f, 0f, -7f);
		u.d(0f, 0f, 0f);

		sphere = new rajawali.g.a_2(2.4f);
		material = new rajawali.e.d();
		new rajawali.e.d();

		sphere.a(material);
		sphere.b(0f);

		// Load the default texture
		sourceBitmap = BitmapFactory.decodeResource(b_3.getResources(),
				R.drawable.android);
		// Textures are 1024x1024; updateTexture() pads every later image to the same size.
		scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, 1024, 1024, true);

		// texture is kept in a field because updateTexture() passes it back with each new
		// 1024x1024 bitmap.
		texture = r.a(scaledBitmap);
		sourceBitmap.recycle();

		// Add the texture to the sphere
		sphere.a(texture);

		// Create a plane sharing the sphere's material
		ringPlane = new rajawali.g.b(1f, 1f, 1, 1, 1);
		ringPlane.e(8.7f);
		ringPlane.a(0f, 0f, 3.8f);
		// ringPlane gets the same material object as sphere; the fallback in updateTexture() gives
		// sphere a new one but leaves ringPlane on this one.
		ringPlane.a(material);
		ringPlane.a(new rajawali.f.c(0f, 0f, 1f), -90f, true);

		b(sphere);
		b(ringPlane);

		
		flickrObject = new AnimatedObject();
		flickrShader = (AnimatedMaterial) flickrObject.k();

		flickrObject.a(flyingLight);
		flickrObject.b(true);
		// The same start values that render modes 2 and 3 restore in onSurfaceCreated.
		zPosition = -12f;
		yaw = 0f;
		flickrObject.b(zPosition);
		flickrObject.a(yaw);

		BitmapFactory.decodeResource(b_3.getResources(), R.drawable.flickrpics);
		// flickrObject receives the same texture object as sphere, so updateTexture() refreshes
		// both through one call.
		flickrObject.a(texture);
		
		b(flickrObject);
		
		
		b(new b_2());
		
		
		rajawali.a.d pathAnimation = new rajawali.a.d();
		pathAnimation.a(new rajawali.f.c(-4f, 0f, -20f));
		pathAnimation.a(new rajawali.f.c(2f, 1f, -10f));
		pathAnimation.a(new rajawali.f.c(-2f, 0f, 10f));
		pathAnimation.a(new rajawali.f.c(0f, -4f, 20f));
		pathAnimation.a(new rajawali.f.c(5f, 10f, 30f));
		pathAnimation.a(new rajawali.f.c(-2f, 5f, 40f));
		pathAnimation.a(new rajawali.f.c(3f, -1f, 60f));
		pathAnimation.a(new rajawali.f.c(5f, -1f, 70f));

		// camera

		camera = new rajawali.c.b();
		camera.b(62f);
		s.a(objectLimit);
		s.a(rajawali.h.b.HIGH);

		a(camera);
		
		
		// BEGIN ICON PLANE
		
		iconPlane = new rajawali.g.b(1f, 1f, 1, 1, 1);
		rajawali.d.a_2 iconLight = new rajawali.d.b();
		iconLight.a(-2f, 1f, -4f);
		iconLight.f(1.5f);
		iconPlane.a(iconLight);
		iconPlane.e(0.5f);
		iconPlane.a(1.4f, 2.3f, 0f);
		iconPlane.c(0f);

		configBitmap = BitmapFactory.decodeResource(b_3.getResources(),
				R.drawable.config);
		
		b(iconPlane);
		picker.a(iconPlane);
		
		rajawali.e.d iconMaterial = new rajawali.e.d();
		iconMaterial.b(true);
		iconPlane.a(iconMaterial);
		iconPlane.b(0xff0000);
		iconPlane.a(r.a(configBitmap));
		iconPlane.c(true);
		iconPlane.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		
		rajawali.f.c axis = new rajawali.f.c(0f, 0f, 1f);
		axis.a();
		rotateAnimation = new rajawali.a.e(axis, 360f);
		rotateAnimation.a(8000L);
		rotateAnimation.a(-1);
		rotateAnimation.a(new AccelerateDecelerateInterpolator());
		rotateAnimation.a(iconPlane);
		
		
		// END ICON PLANE

	}
	
	/**
	 * x and y arrive as 0-to-1 fractions of the screen with y flipped; on a 1080x1920 screen a
	 * touch at (540, 480) gives (0.5, 0.75).
	 */
	public void moveCamera(float x, float y) {
		if (renderMode == 0
				|| renderMode == 3) {

			camera.a(x, y, frameCount * 0.05f);

		}

	}
	
	/**
	 * On ACTION_MOVE the drag since the previous event becomes rotation, depth and yaw changes, a
	 * camera move and a pick attempt; every event then records its position as the new last point.
	 */
	@Override
	public void a(MotionEvent event) {
		super.a(event);

		rajawali.util.e.c("TOUCH!!!!!!!!!");
		
		float x = event.getX();
		float y = event.getY();
		if (event.getAction() == MotionEvent.ACTION_MOVE) {

			float dx = x - lastTouchX;
			float dy = y - lastTouchY;
			
			// rotate by drag, except in the top tenth of the screen
			if (!(y < screenHeight / 10)) {
						// A drag of dx=30, dy=-10 pixels adds -2 to rotationX and 6 to rotationY.
						rotationX += dy * touchSensitivity;
						rotationY += dx * touchSensitivity;
			}
			// Applies at any height; the same drag raises zPosition by 0.16 and yaw by 0.12.
			zPosition -= dy * touchSensitivity * 0.08f;
			yaw += dx * touchSensitivity * 0.02f;
			


			moveCamera(event.getX() / screenSize.x, 1 - event.getY()
					/ screenSize.y);
			// Picking is attempted here only on move events, not on down or up.
			pick(event.getX(), event.getY());
			
			
		}

		lastTouchX = x;
		lastTouchY = y;
		
		
	}

	
	/**
	 * The picked object is not examined, so any reported pick opens the settings activity.
	 */
	@Override
	public void a(b_2 picked) {
		// Open the settings when an object is picked
		Intent intent = new Intent(b_3, LiveWallpaperSettings.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		b_3.startActivity(intent);
	}
	
	
	/**
	 * onSurfaceCreated calls this first, then repositions only what the current renderMode uses.
	 */
	void moveAllAway() {
		zPosition = 10000;
		ringPlane.b(10000f);
		sphere.b(10000f);

	}
	

	public void pick(float x, float y) {
		picker.a(x, y);
	}

	/**
	 * Uses the imagePath file if it is an image; otherwise the android drawable, replaced by
	 * image_preset unless it is 99, then by flickrpics when renderMode is above 1.
	 */
	void loadSourceBitmap() {
		// Cleared first so the retry loop below can treat null as not yet decoded.
		sourceBitmap = null;

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This pass decodes bounds only, no pixels, to get the size calculateInSampleSize needs.
		BitmapFactory.decodeFile(imagePath, options);
		File imgFile = new File(imagePath);
		// A missing file, or one BitmapFactory cannot read so outWidth is not positive, takes the
		// fallback; the "Bad Image" path set in onSurfaceCreated lands there too.
		if (imgFile.exists() && options.outWidth > 0) {
			int sampleSize = LiveWallpaperSettings.calculateInSampleSize(options, 1024, 1024);
			// retry with a larger sample size while decoding runs out of memory
			do {
				options.inJustDecodeBounds = false;
				try {
					options.inSampleSize = sampleSize;
					sourceBitmap = BitmapFactory.decodeFile(imagePath, options);
				} catch (OutOfMemoryError errorOOM) {
					// Doubling halves each decoded dimension again; going from 2 to 4 turns a
					// 4096-pixel side into 1024 instead of 2048.
					sampleSize = sampleSize * 2;
				}
			} while (sourceBitmap == null);
		} else {
			//imgFile doesn't exist or isn't an image, fall back
			sourceBitmap = BitmapFactory.decodeResource(b_3.getResources(),
					R.drawable.android);
			// With the 99 default the android drawable stays; any other stored value is decoded as
			// a drawable resource id.
			int presetImage = g.getInt("image_preset", 99);
			if (presetImage != 99) {
				sourceBitmap = BitmapFactory.decodeResource(b_3.getResources(),
						presetImage);
			}
			// Any renderMode above 1 replaces even a chosen preset with flickrpics.
			if (renderMode > 1) {
				sourceBitmap = BitmapFactory.decodeResource(b_3.getResources(),
						R.drawable.flickrpics);
			}
		}
	}


	/**
	 * Needs a fresh sourceBitmap from loadSourceBitmap(); it pads the image into a transparent
	 * 1024x1024 ARGB bitmap and hands that to the shared texture.
	 */
	void updateTexture() {
		scaledBitmap = null;
		Bitmap fittedBitmap = com.c.a.a_2.a(sourceBitmap, 1024, 1024, com.c.a.b.FIT);
		scaledBitmap = Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(scaledBitmap);
		// Centres the image; a 1024x768 result is drawn at (0, 128), leaving 128-pixel transparent
		// bands above and below.
		canvas.drawBitmap(fittedBitmap, (1024 - fittedBitmap.getWidth()) / 2, (1024 - fittedBitmap.getHeight()) / 2, null);
		fittedBitmap.recycle();

		try {
			rajawali.util.e.c("Greate!!! updateTexture supported!!!");
			r.a(texture,scaledBitmap);
		} catch (IllegalArgumentException ex) {
			rajawali.util.e.c("Not support updateTexture, fall back to addTexture: " + ex.toString());
			material = new rajawali.e.d();
			material.i();
			sphere.a(material);
			sphere.a(r.a(scaledBitmap));
			flickrObject.a(material);
			flickrObject.a(r.a(scaledBitmap));
		}
		// sourceBitmap is unusable after this, so loadSourceBitmap() must run again before any later updateTexture().
		sourceBitmap.recycle();

	}
	
	/**
	 * With fly_mode on, the default, zPosition starts at -12 and wraps to 9 on frame 934, since 28
	 * / 0.03 is about 933.3; yaw only wraps once drags push it past 8 or -8.
	 */
	void fly() {
		if (g.getBoolean("fly_mode", true)) {
			zPosition -= 0.03f;
		}
		if (zPosition < -40 ) {
			zPosition = 9;
		}
		if (yaw < - 8) {
			yaw = 8;
		}
		if (yaw > 8) {
			yaw = -8;
		}
		
	}

	@Override
	public void onDrawFrame(GL10 glUnused) {
		super.onDrawFrame(glUnused);
		
		
		// Post-increment, so the camera gets 0 on the first frame, then 0.05, 0.10 and so on.
		camera.a(frameCount++ * 0.05f);
		
		

		// Update the objects
		rotationX += 0.03f;
		rotationY += 0.02f;
		rotationZ += 0.04f;
		
		fly();

		rotationX += driftX;
		rotationY += driftY;

		sphere.b(-rotationY, -rotationX, -rotationZ);
		
		// Seconds since startTime, which onSurfaceCreated resets; 2500 ms elapsed gives 2.5.
		flickrShader.a((System.currentTimeMillis() - startTime) / 1000.0f);
		// Pushed every frame after fly() and any drags have changed zPosition and yaw.
		flickrObject.b(zPosition);
		flickrObject.a(yaw);

	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		super.onSurfaceChanged(gl, width, height);
		// Height 0 becomes 1 before it is stored; screenHeight drives the top-tenth touch check.
		height = (height == 0) ? 1 : height;
		screenHeight = height;
		camera.a(width, height);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		super.onSurfaceCreated(gl, config);
		
		camera.a(h, i);

		// default_img is true unless stored otherwise, and then replaces every mode's path with
		// "Bad Image", sending loadSourceBitmap to its drawable fallback.
		boolean defaultImage = g.getBoolean("default_img", true);

				// render_mode is stored as a string; a non-numeric value makes parseInt throw
				// NumberFormatException here.
				renderMode = Integer.parseInt(g.getString("render_mode", "0"));
				switch (renderMode) {
				case -1:
				case 0:
					imagePath = g.getString("image_custom", "Bad Image");
					break;
				case 1:
					imagePath = g.getString("image_fit", "Bad Image");
					// Mode 1 uses image_fit only when it names a file ending in fit.png, otherwise
					// image_custom.
					if (!imagePath.endsWith("fit.png")) {
						imagePath = g.getString("image_custom", "Bad Image");
					}
					break;
				case 2:
					imagePath = g.getString("image_fit", "Bad Image");
					break;
				case 3:
					imagePath = g.getString("image_fit", "Bad Image");
					break;
				default:
					break;
				}
				if (defaultImage) {
					imagePath = "Bad Image";
				}
				
				// Order matters: updateTexture() reads and then recycles the bitmap loadSourceBitmap() loads.
				loadSourceBitmap();
				updateTexture();
				
				
				// blend_mode -1 passes false to the c and b calls on sphere and flickrObject; 0 to
				// 3 pass true and set a GL blend factor pair; other values pass true and set no
				// pair.
				int blendMode = Integer.parseInt(g.getString("blend_mode", "0"));
				boolean enableBlend = blendMode != -1;
				
				sphere.c(enableBlend);
				sphere.b(enableBlend);

				flickrObject.c(enableBlend);
				flickrObject.b(enableBlend);

				
				if (enableBlend) {
				// Each case gives sphere and flickrObject the same source and destination factor
				// pair, e.g. mode 3 uses GL_ONE with GL_ONE.
				switch (blendMode) {
				case 0:
					sphere.a(GLES20.GL_ONE_MINUS_DST_COLOR, GLES20.GL_ONE);
					
					flickrObject.a(GLES20.GL_ONE_MINUS_DST_COLOR, GLES20.GL_ONE);

					break;
				case 1:
					sphere.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
					flickrObject.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

					break;
				case 2:
					sphere.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_COLOR);
					
					flickrObject.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_COLOR);

					break;
				case 3:
					sphere.a(GLES20.GL_ONE, GLES20.GL_ONE);
					flickrObject.a(GLES20.GL_ONE, GLES20.GL_ONE);

					break;
				default:
					break;
				}
				}
				
				// All three positions go to 10000 first; the switch below brings back ringPlane
				// for modes -1 and 0, sphere for 1, and flickrObject for 2 and 3 via zPosition -12
				// and yaw 0.
				moveAllAway();

				
				switch (renderMode) {
				case -1:
					ringPlane.a(0f, 0f, 3.8f);
					break;
				case 0:
					ringPlane.a(0f, 0f, 3.8f);
					break;
				case 1:
					sphere.a(0f, 0f, 0f);
					break;
				case 2:
					zPosition = -12;
					yaw = 0;
					break;
				case 3:
					zPosition = -12;
					yaw = 0;
					break;
				default:
					break;
				}
				rotateAnimation.b();
				// Restarts the time value fed to flickrShader each frame from 0.
				startTime = System.currentTimeMillis();
	}
}
