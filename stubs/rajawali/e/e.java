// Stand-in for a rajawali texture: the bitmap it shows.
package rajawali.e;

import android.graphics.Bitmap;

public class e {
	public Bitmap bitmap;

	e(Bitmap _bitmap) { bitmap = _bitmap; }
}
