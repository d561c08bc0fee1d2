package cn.jpush.android.api;

import android.app.Activity;

/**
 * Stand-in for the JPush push SDK (cn.jpush, not served here): the activity base class whose
 * lifecycle the SDK reports; here a plain Activity.
 */
public class InstrumentedActivity extends Activity {
}
