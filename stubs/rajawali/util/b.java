// Stand-in for rajawali's colour picker: with no GL pixels to read, a pick reports its object.
package rajawali.util;

public class b {
	private d listener;
	private rajawali.b_2 registered;

	public b(rajawali.h.c renderer) {
	}

	public void a(d _listener) { listener = _listener; }
	public void a(rajawali.b_2 object) { registered = object; }
	public void a(float x, float y) {
		if (listener != null && registered != null) listener.a(registered);
	}
}
