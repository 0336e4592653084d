// Stand-in for rajawali's texture store.
package rajawali.e;

import android.graphics.Bitmap;

public class f {
	public e a(Bitmap bitmap) { return new e(bitmap); }
	public void a(e texture, Bitmap bitmap) { texture.bitmap = bitmap; }
}
