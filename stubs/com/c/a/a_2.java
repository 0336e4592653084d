// Stand-in for a bitmap scaling library: fits a bitmap inside a size, aspect ratio kept.
package com.c.a;

import android.graphics.Bitmap;

public class a_2 {
	public static Bitmap a(Bitmap source, int width, int height, b mode) {
		float scale = Math.min((float) width / source.getWidth(), (float) height / source.getHeight());
		return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
				Math.max(1, Math.round(source.getHeight() * scale)), true);
	}
}
