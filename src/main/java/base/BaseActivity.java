package base;

import android.app.Activity;

/**
 * Base activity of the guide screens. Their onBackPressed overrides reach the framework's default
 * back action through mOnBackPressedDispatcher.onBackPressed().
 */
public class BaseActivity extends Activity {

    public final Dispatcher mOnBackPressedDispatcher = new Dispatcher();

    public class Dispatcher {
        /**
         * Runs Activity.onBackPressed itself, not the subclass override that calls this.
         */
        public void onBackPressed() {
            BaseActivity.super.onBackPressed();
        }
    }
}
