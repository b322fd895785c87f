package data;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import model.BannerAd;

/**
 * The house ads that the host app stores as a JSON array under the key "ads" of the
 * SharedPreferences file "house_ads". Missing or empty data gives no ads.
 */
public class AdRepository {
    private final Context context;

    public AdRepository(Context context) {
        this.context = context;
    }

    static JSONArray read(Context context) {
        try {
            return new JSONArray(context.getSharedPreferences("house_ads", Context.MODE_PRIVATE).getString("ads", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public ArrayList<BannerAd> getAds() {
        JSONArray array = read(context);
        ArrayList<BannerAd> ads = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            BannerAd ad = new BannerAd();
            ad.name = o.optString("name");
            ad.iconUrl = o.optString("iconUrl");
            ad.imageUrl = o.optString("imageUrl");
            ad.description = o.optString("description");
            ad.link = o.optString("link");
            ad.installTitle = o.optString("installTitle");
            ad.color = o.optString("color");
            ads.add(ad);
        }
        return ads;
    }
}
