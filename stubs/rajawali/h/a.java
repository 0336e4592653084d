// Stand-in for rajawali's scene settings: object limit and quality.
package rajawali.h;

public class a {
	public int objectLimit;
	public b quality;

	public void a(int limit) { objectLimit = limit; }
	public void a(b q) { quality = q; }
}
