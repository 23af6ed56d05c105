package f;

import android.app.Activity;

/**
 * Base activity of the splash screens. Their onBackPressed overrides reach the framework's default
 * back action through mOnBackPressedDispatcher.a().
 */
public class h_2 extends Activity {

    public final Dispatcher mOnBackPressedDispatcher = new Dispatcher();

    public class Dispatcher {
        /**
         * Runs Activity.onBackPressed itself, not the subclass override that calls this.
         */
        public void a() {
            h_2.super.onBackPressed();
        }
    }
}
