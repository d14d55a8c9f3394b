/*
 * Groups small, unrelated helpers that share no state, so they can be called in any order. The
 * class itself serves as an extractors factory, an executor consumer and a two-argument function.
 * Its companion adds static helpers: one builds a reflective mutable property reference, two build
 * strings, and one converts a dimension to whole pixels.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lazy

import android.content.res.Resources
import android.util.TypedValue
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.ts.Ac4Extractor
import io.reactivex.functions.BiFunction
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.math.roundToInt
import kotlin.reflect.KMutableProperty1

/**
 * One object implements several single-method interfaces, each with a minimal body.
 */
class MediaExtractorFactory : ExtractorsFactory,
    Consumer<ExecutorService>,
    BiFunction<Any, Any, Unit> {

    /**
     * Only starts an orderly shutdown. Tasks already submitted may still run, and the call does
     * not wait for them.
     */
    override fun accept(t: ExecutorService) {
        t.shutdown()
    }

    override fun apply(t1: Any, t2: Any) = Unit

    /**
     * Each call builds a new array holding a new extractor, so callers never share extractor
     * instances.
     */
    override fun createExtractors(): Array<Extractor> = arrayOf(Ac4Extractor())

    companion object {
        // Wraps the class, property name, JVM getter signature and flags into a mutable property
        // reference. PermissionPreferences uses these only as the property arguments for
        // BooleanPreference, whose get and set read the key and not the property.
        fun mutablePropertyOf(
            irJavaDeclaration: Class<*>,
            name: String,
            signature: String,
            flags: Int
        ): KMutableProperty1<*, *> {
            return Reflection.mutableProperty1(
                MutablePropertyReference1Impl(irJavaDeclaration, name, signature, flags)
            )
        }

        // Appends the value, with null written as the text null, and then the suffix. It returns
        // the builder's whole content, not just the new part, and the builder keeps the text.
        fun appendPair(
            builder: StringBuilder,
            value: Any?,
            suffix: String
        ): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        // For example, first 3, second 5, prefix "(", middle ", " and suffix ")" give "(3, 5)".
        fun formatTemplate(
            first: Int,
            second: Int,
            prefix: String,
            middle: String,
            suffix: String
        ): String {
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
                .toString()
        }

        // Converts the value in the given TypedValue unit using the system display metrics rather
        // than an activity's, then rounds to the nearest int. For example, 8 in COMPLEX_UNIT_DIP
        // at density 2.0 gives 16.
        fun dpToPx(description: String, unit: Int, value: Float): Int {
            return TypedValue.applyDimension(
                unit,
                value,
                Resources.getSystem().getDisplayMetrics()
            ).roundToInt()
        }
    }
}
