// Stand-in for a rajawali rotation animation: degrees about an axis.
package rajawali.a;

public class e extends a_2 {
	public final rajawali.f.c axis;
	public final float degrees;

	public e(rajawali.f.c _axis, float _degrees) {
		axis = _axis;
		degrees = _degrees;
	}
}
