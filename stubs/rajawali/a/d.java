// Stand-in for a rajawali path animation: the points of its path.
package rajawali.a;

import java.util.ArrayList;
import java.util.List;

public class d extends a_2 {
	public final List<rajawali.f.c> points = new ArrayList<>();

	public void a(rajawali.f.c point) { points.add(point); }
}
