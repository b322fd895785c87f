package data;

import android.content.Context;

import org.json.JSONArray;

/** Downloads ("downloads", text) and rating ("rating", number) of the stored house ad at a position. */
public class AppStats {
    private final JSONArray ads;

    public AppStats(Context context) {
        ads = AdRepository.read(context);
    }

    public String getDownloads(int i) {
        return ads.optJSONObject(i).optString("downloads");
    }

    public float getRating(int i) {
        return (float) ads.optJSONObject(i).optDouble("rating");
    }
}
