// Stand-in for rajawali's 3D vector.
package rajawali.f;

public class c {
	public float x, y, z;

	public c(float _x, float _y, float _z) { x = _x; y = _y; z = _z; }

	public void a() {
		float length = (float) Math.sqrt(x * x + y * y + z * z);
		if (length != 0) { x /= length; y /= length; z /= length; }
	}
}
