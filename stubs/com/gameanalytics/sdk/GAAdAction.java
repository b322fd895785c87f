// Stand-in for the GameAnalytics SDK's ad action enum (com.gameanalytics.sdk.GAAdAction).
package com.gameanalytics.sdk;

public enum GAAdAction { Show, Clicked, FailedShow }
