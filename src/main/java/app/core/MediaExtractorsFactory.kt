package app.core

import android.content.Context
import androidx.media3.common.audio.DefaultGainProvider
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import app.lifecycle.FlatMapSingleTransformer
import app.rx.applySchedulers as onIoThenMain
import io.reactivex.Single
import io.reactivex.SingleTransformer
import kotlin.jvm.internal.Intrinsics
import retrofit2.Response

/**
 * One object serving three unrelated interfaces. It has no fields, and each override only forwards
 * to a single call, so one instance can back all three roles.
 */
class MediaExtractorsFactory : DefaultGainProvider.FadeProvider,
    Consumer<DrmSessionEventListener.EventDispatcher>,
    ExtractorsFactory {

    /**
     * Every dispatcher passed in receives drmKeysLoaded, with no check on its state.
     */
    override fun accept(dispatcher: DrmSessionEventListener.EventDispatcher) {
        dispatcher.drmKeysLoaded()
    }

    override fun createExtractors(): Array<Extractor> = emptyArray()

    override fun getGainFactorAt(timeUs: Long, durationUs: Long): Float = DefaultGainProvider.FADE_OUT_EQUAL_POWER.getGainFactorAt(timeUs, durationUs)

    companion object {
        /** The body of a successful response; see the applySchedulers extension. */
        @JvmStatic
        fun <S> applySchedulers(single: Single<Response<S>>): Single<S> = single.applySchedulers()

        /**
         * Transformer form for compose(...) after a map: subscribes on io and emits on the main
         * thread, the value unchanged.
         */
        @JvmStatic
        fun <T> applySchedulers(): SingleTransformer<T, T> =
            SingleTransformer { it.onIoThenMain() }
    }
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
fun <S> Single<Response<S>>.applySchedulers(): Single<S> {
    return compose(FlatMapSingleTransformer()) as Single<S>
}
