package u;

import android.app.Activity;

/**
 * Permission request through the framework.
 */
public class a_2 {

    public static void k(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
