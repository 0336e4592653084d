// Stand-in for a rajawali light: its power and position.
package rajawali.d;

public class a_2 {
	public float power = 1f, x, y, z;

	public void f(float p) { power = p; }
	public void a(float px, float py, float pz) { x = px; y = py; z = pz; }
}
