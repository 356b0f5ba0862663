/*
 * Builds an Intent for a target class from the collected flags, extras and action, calls the
 * customizer, then starts it as an activity or a service by the class's supertype. With a callback
 * set, a second Navigator launches InterceptorActivity instead, passing the Intent and a
 * ResultReceiver that relays the result to the callback on the main looper.
 */
package papyrus.core.navigation

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.ResultReceiver
import papyrus.core.ui.activity.InterceptorActivity
import papyrus.util.CustomizerHandler
import java.io.Serializable
import java.lang.reflect.Proxy
import kotlin.reflect.KClass

typealias NavigatorClass = KClass<out Any>
typealias Flags = HashSet<Int>
typealias Callback = ((Int, Intent?) -> Unit)?

class Navigator() {

    // When non-null, startActivity routes the launch through InterceptorActivity to receive a
    // result.
    @JvmField
    var callback: Callback = null

    /** The same callback under the name Kotlin callers use. */
    var onResult: Callback
        get() = callback
        set(value) {
            callback = value
        }

    // Set by the context constructor; otherwise it must be assigned before launch.
    lateinit var context: Context

    @JvmField
    internal var customizer: Customizer? = Proxy.newProxyInstance(
        Customizer::class.java.classLoader, arrayOf(Customizer::class.java),
        CustomizerHandler()
    ) as Customizer

    @JvmField
    internal var flags: Flags = hashSetOf()

    @JvmField
    internal var extras = Bundle()
    @JvmField
    internal var action: String? = null

    // When true, startActivity casts context to Activity, so context must then be one.
    @JvmField
    internal var fromActivity = false

    constructor(context: Context) : this() {
        this.context = context
        // Starting an activity from a non-Activity context needs a new task, so it is on by
        // default.
        flags.add(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun putString(key: String?, value: String) {
        extras.putString(key, value)
    }

    fun putParcelable(key: String?, value: Parcelable) {
        extras.putParcelable(key, value)
    }

    fun putSerializable(key: String, value: Serializable) {
        extras.putSerializable(key, value)
    }

    fun putExtra(key: String, value: Parcelable) = putParcelable(key, value)

    fun launchByKClass(clazz: NavigatorClass) = launch(clazz.java)

    fun start(clazz: NavigatorClass) = launchByKClass(clazz)

    fun launch(clazz: Class<*>) {
        val intent = Intent(context, clazz).apply {
            // ORs every collected flag into one int; the default set gives just
            // FLAG_ACTIVITY_NEW_TASK, an empty set 0.
            flags = this@Navigator.flags.fold(0) { acc, i -> acc or i }
            putExtras(this@Navigator.extras)
            data = null
            action = this@Navigator.action
        }
        customizer?.customize()
        when {
            // A class extending neither Activity nor Service starts nothing.
            Activity::class.java.isAssignableFrom(clazz) -> startActivity(intent)
            Service::class.java.isAssignableFrom(clazz)  -> context.startService(intent)
        }
    }

    fun startActivity(intent: Intent) {
        val callback = this.callback
        if (callback != null) {
            // Launched through InterceptorActivity, which hands the result back to the callback
            Navigator(if (fromActivity) context as Activity else context).apply {
                // The target must open in InterceptorActivity's task: a result asked across a new
                // task comes back at once as RESULT_CANCELED.
                putParcelable("intent", intent.apply { flags = flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv() })
                putParcelable("callback", object : ResultReceiver(Handler(Looper.getMainLooper())) {
                    public override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                        // as? yields null when no result Intent was sent, so the callback gets
                        // null data.
                        callback(resultCode, resultData.getParcelable<Parcelable>("result") as? Intent)
                    }
                })
            }.apply(fun Navigator.() { launch(InterceptorActivity::class.java) })
        }
        if (callback == null) {
            context.startActivity(intent)
        }
    }
}
