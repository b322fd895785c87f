// Stand-in for the GameAnalytics SDK (com.gameanalytics.sdk.GameAnalytics), which no registry serves:
// ad events are written to the log.
package com.gameanalytics.sdk;

import android.util.Log;

public class GameAnalytics {
    public static void addAdEvent(GAAdAction action, GAAdType type, String sdkName, String placement) {
        Log.i("GameAnalytics", action + " " + type + " " + sdkName + " " + placement);
    }
}
