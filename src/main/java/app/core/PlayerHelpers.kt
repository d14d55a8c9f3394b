/*
 * Groups fixed media and animation implementations: an extractor factory that offers only Ogg, a
 * track selector factory building DefaultTrackSelector, and an interpolator using the curve
 * Transition returns for type 6. The companion adds static helpers for size arithmetic, unsigned
 * reads from a long array, string building and turning a failed Retrofit response into a new error
 * response.
 */
package app.core

import android.content.Context
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.ogg.OggExtractor
import com.google.android.gms.internal.play_billing.zzep
import retrofit2.Response

class PlayerHelpers : Interpolator, TrackSelector.Factory, ExtractorsFactory {
    override fun createExtractors(): Array<Extractor> = arrayOf(OggExtractor())

    /**
     * Builds a new selector for the given context on every call.
     */
    override fun createTrackSelector(context: Context): TrackSelector = DefaultTrackSelector(context)

    override fun getInterpolation(v: Float): Float = Transition.getInterpolator(6, null).getInterpolation(v)

    companion object {
        @JvmStatic
        fun sizeWithOffsets(tag: Int, first: Int, second: Int): Int {
            // Returns the value zzep.zzC gives for tag plus both offsets; with first 3 and second
            // 4 the result is that value plus 7. Int addition wraps on overflow.
            return zzep.zzC(tag) + first + second
        }

        @JvmStatic
        fun <T> applyUnsignedLongFunctional(array: LongArray, index: Int, functional: (u: ULong) -> T): T? {
            // The stored bits are reinterpreted, not converted: -1L reaches functional as
            // 18446744073709551615u. An index outside the array throws.
            return functional(array[index].toULong())
        }

        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, value: Int, last: Char): String {
            builder.append(value)
            builder.append(last)
            return builder.toString()
        }

        @JvmStatic
        fun builderWithTwoInts(first: Int, second: Int, prefix: String, middle: String?, suffix: String?): StringBuilder {
            // first 2, second 5, prefix "a", middle "-", suffix ")" give "a2-5)"; the builder is
            // returned so callers can keep appending.
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
        }

        /**
         * The failed [response] as a Response of any body type, with its error body and [code].
         */
        @JvmStatic
        fun <T> errorResponse(response: Response<*>, code: Int): Response<T> = response.errorResponse(code)

        @JvmStatic
        fun errorResponseWithCode(response: Response<*>, code: Int): Response<Any> {
            // A successful response has no error body, so this !! throws for it.
            val body = response.errorBody()!!
            // The new response keeps the original error body but takes the supplied code;
            // Retrofit's Response.error rejects codes below 400.
            return Response.error(code, body)
        }
    }
}
