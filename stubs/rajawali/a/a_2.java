// Stand-in for a rajawali animation: its settings and whether it plays.
package rajawali.a;

import android.view.animation.Interpolator;

public class a_2 {
	public long duration;
	public int repeatCount;
	public Interpolator interpolator;
	public rajawali.b_2 target;
	public boolean playing;

	public void a(long millis) { duration = millis; }
	public void a(int count) { repeatCount = count; }
	public void a(Interpolator i) { interpolator = i; }
	public void a(rajawali.b_2 object) { target = object; }
	public void b() { playing = true; }
}
