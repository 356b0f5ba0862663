package app.melvalor.ui;

import android.app.Activity;

/** The SDK's own manifest activity (test mode); callers use it only as a class: the one component the SDK enables or defaults. */
public class MelvalorActivity extends Activity {
}
