// Stand-in for the Chute photo picker: hands on to the device's own image picker.
package com.chute.photopickerplustutorial.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class b {
	private boolean multiple;

	public b(Context context) {
	}

	public void a(boolean _multiple) { multiple = _multiple; }

	public void a(Activity activity, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
		activity.startActivityForResult(intent, requestCode);
	}
}
