// Stand-in for a rajawali material: holds textures, so objects can share them.
package rajawali.e;

import java.util.ArrayList;
import java.util.List;

public class d {
	public final List<e> textures = new ArrayList<>();
	public boolean useColor;

	public void b(boolean on) { useColor = on; }
	/** Compiles the shaders on a GL context; there is none here. */
	public void i() {
	}
}
