/*
 * Runs a wrapped Intent, IntentSender or permission request for result on behalf of its launcher,
 * then sends the outcome to the ResultReceiver passed under "callback" and finishes. The
 * launcher's extras are read lazily on first use; transitions are disabled on entry and exit.
 */
package papyrus.core.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.ResultReceiver

class InterceptorActivity : Activity() {
    private val wrappedIntent by lazy { intent.getParcelableExtra<Intent>("intent") }
    private val wrappedSender by lazy { intent.getParcelableExtra<IntentSender>("intentSender") }
    private val callback by lazy { intent.getParcelableExtra<ResultReceiver>("callback") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        wrappedIntent?.apply {
            // With the requestPermissions action, permissions are asked with request code 1; if
            // the list is absent nothing is requested.
            when {
                "requestPermissions" == action -> getStringArrayListExtra("permissions")
                    ?.let { requestPermissions(it.toTypedArray(), 1) }
                else -> startActivityForResult(this, 1)
            }
        }
        // The sender's result arrives in onActivityResult with request code 2.
        wrappedSender?.let { startIntentSenderForResult(it, 2, null, 0, 0, 0) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Always reports Activity.RESULT_OK; the permission names and grant results are returned
        // inside an Intent under "result".
        callback?.send(Activity.RESULT_OK, Bundle().apply {
            putParcelable(
                "result",
                Intent().putExtra("permissions", permissions).putExtra("grantResults", grantResults)
            )
        })
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result code and data for any request code; data may be null.
        callback?.send(resultCode, Bundle().apply { putParcelable("result", data) })
        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }
}
