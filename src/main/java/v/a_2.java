package v;

import android.content.Context;
import android.os.Process;

/**
 * Permission check through the framework.
 */
public class a_2 {

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PackageManager.PERMISSION_DENIED.
     */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
