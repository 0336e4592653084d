// Stand-in for rajawali's renderer, without GL: keeps scene, camera and viewport; a() runs once.
package rajawali.h;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class c implements GLSurfaceView.Renderer {
	public final Context b_3;
	public final SharedPreferences g;
	public final rajawali.e.f r = new rajawali.e.f();
	public final a s = new a();
	public rajawali.c.a u = new rajawali.c.a();
	public int h, i;
	public int frameRate = 60;
	public final List<rajawali.b_2> children = new ArrayList<>();
	private boolean setUp;

	public c(Context context) {
		b_3 = context;
		g = context.getSharedPreferences("rajawalisharedprefs", Context.MODE_PRIVATE);
	}

	public void a() {
	}

	public void a(int fps) { frameRate = fps; }
	public void a(MotionEvent event) {
	}
	public void b(rajawali.b_2 child) { children.add(child); }
	public void a(rajawali.c.a camera) { u = camera; }

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		if (!setUp) {
			setUp = true;
			a();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		h = width;
		i = height;
	}

	/**
	 * Draws nothing in this stub, unlike rajawali's renderer, which renders the scene on each
	 * frame.
	 */
	@Override
	public void onDrawFrame(GL10 gl) {
	}
}
