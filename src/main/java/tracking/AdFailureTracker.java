package tracking;

import android.util.Log;

/** Reports a house ad that could not be shown to the log. */
public class AdFailureTracker {
    public static void trackFailure(String key) {
        Log.i("AdFailureTracker", "failure " + key);
    }
}
