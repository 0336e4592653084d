// Stand-in for rajawali's sphere.
package rajawali.g;

public class a_2 extends rajawali.b_2 {
	public final float radius;

	public a_2(float _radius) { radius = _radius; }
}
