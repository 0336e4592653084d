// Stand-in for rajawali's logger.
package rajawali.util;

import android.util.Log;

public class e {
	public static void c(String message) { Log.d("Rajawali", message); }
}
