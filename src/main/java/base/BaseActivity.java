package base;

import android.app.Activity;

/**
 * Base class of the app's screens. MainActivity uses only Activity's own members through it.
 */
public class BaseActivity extends Activity {
}
