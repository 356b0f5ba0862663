/*
 * Used with java.lang.reflect.Proxy, any method returning a primitive would throw
 * NullPointerException on the null result.
 */
package papyrus.util

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Backs Navigator's default Customizer: every call does nothing and returns null.
 */
class CustomizerHandler : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? = null
}
