package app.update

import android.content.Context
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import com.facebook.cache.common.CacheKey
import com.facebook.common.internal.Predicate
import com.facebook.imagepipeline.core.ImagePipeline
import com.google.android.datatransport.Transformer
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import java.lang.reflect.Constructor
import kotlin.jvm.internal.Intrinsics

/**
 * One object serves several single-method interfaces. Each override casts its argument to the type
 * that interface expects and delegates, so any other type throws ClassCastException.
 */
class ForwardingAdapter : Interpolator, Consumer<Any>,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Predicate<Any>,
        LibraryVersionComponent.VersionExtractor<Any>, Transformer<Any, Any> {

    override fun accept(t: Any) {
        (t as DrmSessionEventListener.EventDispatcher).drmKeysRemoved()
    }

    override fun extract(context: Any): String {
        return FirebaseCommonRegistrar.b(context as Context)
    }

    override fun getInterpolation(input: Float): Float {
        return Transition.b(input)
    }

    override fun apply_2(input: Any): Any {
        return (input as MessagingClientEventExtension).toByteArray()
    }

    override fun apply(input: Any): Boolean {
        return ImagePipeline.c(input as CacheKey)
    }

    override fun getConstructor(): Constructor<out Extractor>? {
        return DefaultExtractorsFactory.b()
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
