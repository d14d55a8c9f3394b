package app.core

import android.content.Context
import androidx.media3.common.audio.DefaultGainProvider
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import app.lifecycle.FlatMapSingleTransformer
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import io.reactivex.Single
import kotlin.jvm.internal.Intrinsics

/**
 * One object serving four unrelated interfaces. It has no fields, and each override only forwards
 * to a single call, so one instance can back all four roles.
 */
class MediaExtractorsFactory : DefaultGainProvider.FadeProvider,
    Consumer<DrmSessionEventListener.EventDispatcher>,
    ExtractorsFactory,
    LibraryVersionComponent.VersionExtractor<Context> {

    /**
     * Every dispatcher passed in receives drmKeysLoaded, with no check on its state.
     */
    override fun accept(dispatcher: DrmSessionEventListener.EventDispatcher) {
        dispatcher.drmKeysLoaded()
    }

    override fun createExtractors(): Array<Extractor> = androidx.media3.extractor.c.e()

    override fun extract(context: Context): String = FirebaseCommonRegistrar.d(context)

    override fun getGainFactorAt(timeUs: Long, durationUs: Long): Float = DefaultGainProvider.d(timeUs, durationUs)
}

// Null-checks both arguments under the given parameter names and returns the length of the sequence.
fun validatedLength(sequence: CharSequence?, sequenceName: String, block: Function1<*, *>?, blockName: String): Int {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(block, blockName)
    return sequence!!.length
}

/**
 * Wraps this Single with a new FlatMapSingleTransformer on each call.
 */
fun <S> Single<S>.applySchedulers(): Single<S> {
    return compose(FlatMapSingleTransformer<S>())
}
