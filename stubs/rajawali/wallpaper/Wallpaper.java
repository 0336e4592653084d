// Stand-in for rajawali's wallpaper host: its engine calls the renderer as a GL surface would.
package rajawali.wallpaper;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public abstract class Wallpaper extends WallpaperService {

	public class WallpaperEngine extends Engine {
		public final rajawali.h.c renderer;
		/**
		 * Frames are posted on the main looper here, unlike rajawali's wallpaper engine, which
		 * renders on a GL thread; tests run them by idling that looper.
		 */
		private final Handler handler = new Handler(Looper.getMainLooper());
		private boolean hidden;
		private final Runnable frame = new Runnable() {
			@Override
			public void run() {
				renderer.onDrawFrame(null);
				handler.postDelayed(this, 1000 / renderer.frameRate);
			}
		};

		public WallpaperEngine(rajawali.h.c _renderer) {
			renderer = _renderer;
		}

		@Override
		public void onCreate(SurfaceHolder holder) {
			super.onCreate(holder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			renderer.onSurfaceCreated(null, null);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			renderer.onSurfaceChanged(null, width, height);
		}

		/** Visible again after hidden, the surface is made anew; frames run only while visible. */
		@Override
		public void onVisibilityChanged(boolean visible) {
			handler.removeCallbacks(frame);
			if (visible) {
				if (hidden) renderer.onSurfaceCreated(null, null);
				handler.post(frame);
			}
			hidden = !visible;
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			renderer.a(event);
		}
	}
}
