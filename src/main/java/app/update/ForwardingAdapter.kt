package app.update

import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import kotlin.jvm.internal.Intrinsics

/**
 * One object serves a single-method interface: the override casts its argument to the type that
 * interface expects and delegates, so any other type throws ClassCastException. Its companion holds
 * the checked function call and the string join that the app's Java mapping functions use.
 *
 * The other interfaces this object once served (a constraint-layout interpolator, an extractor
 * constructor supplier, a Fresco cache-key predicate, a Firebase version extractor and a transport
 * transformer) delegated to obfuscated members of those libraries that no published version has,
 * and two of them declare the same apply(Any) with different results, which one class can't
 * implement; they are left out.
 */
class ForwardingAdapter : Consumer<Any> {

    override fun accept(t: Any) {
        (t as DrmSessionEventListener.EventDispatcher).drmKeysRemoved()
    }

    companion object {
        @JvmStatic
        fun invokeWith(function: Function1<Any?, Any?>?, functionName: String, value: Any?,
                valueName: String, argument: Any?): Any? {
            // Both checks run before the call, so a null function or value throws with the given
            // name. The argument itself may be null.
            Intrinsics.checkNotNullParameter(function, functionName)
            Intrinsics.checkNotNullParameter(value, valueName)
            return function!!.invoke(argument)
        }

        @JvmStatic
        fun concat(first: String, second: String, third: String, fourth: String, fifth: String): String {
            // Joins the parts in order, for example "a", "b", "c", "d", "e" gives "abcde".
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
        }
    }
}
