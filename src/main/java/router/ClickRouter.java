package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Which stored house ad the views show, and opening an ad's link. */
public class ClickRouter {
    public static int selectedIndex = 0;

    public static void open(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
