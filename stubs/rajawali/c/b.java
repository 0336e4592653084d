// Stand-in for a rajawali camera with a field of view.
package rajawali.c;

public class b extends a {
	public float fieldOfView = 45f;

	public void b(float degrees) { fieldOfView = degrees; }
}
