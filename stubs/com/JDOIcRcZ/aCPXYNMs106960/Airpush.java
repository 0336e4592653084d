// Stand-in for the Airpush ad service: shows no ad and logs the ask.
package com.JDOIcRcZ.aCPXYNMs106960;

import android.content.Context;
import android.util.Log;

public class Airpush {
	private final Context context;

	public Airpush(Context _context) {
		context = _context;
	}

	public void startSmartWallAd() {
		Log.i("Airpush", "smart wall ad asked for by " + context.getPackageName());
	}
}
