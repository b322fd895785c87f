package tracking;

import android.util.Log;

/** Reports a click on a house ad to the log. */
public class AdTracker {
    public static void trackClick(String key, String format) {
        Log.i("AdTracker", "click " + key + " " + format);
    }
}
