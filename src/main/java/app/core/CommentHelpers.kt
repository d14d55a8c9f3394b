/*
 * Bundles single-purpose callbacks into one class: an extractor factory that offers only MP4, an
 * interpolator that delegates to the curve Transition returns for type 4, a player event that
 * reports the first rendered frame to each listener it is invoked with, and a captcha failure
 * listener that ignores errors. The companion holds static helpers that tag a protobuf field
 * descriptor, append a long and a suffix to a builder, null-check arguments before iterating, and
 * wrap comment entities as domain comments.
 */
package app.core

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.mp4.Mp4Extractor
import com.geetest.captcha.GTCaptcha4Client
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.entity._Comment
import kotlin.jvm.internal.Intrinsics

class CommentHelpers : Interpolator, ListenerSet.Event<Player.Listener>, ExtractorsFactory, GTCaptcha4Client.OnFailureListener {
    /**
     * Each call returns a new one-element array, so only MP4 streams are probed.
     */
    override fun createExtractors(): Array<Extractor> = arrayOf(Mp4Extractor())

    /**
     * The curve is looked up from Transition on every call, and v is passed straight through to
     * it.
     */
    override fun getInterpolation(v: Float): Float = Transition.getInterpolator(4, null).getInterpolation(v)

    override fun invoke(listener: Player.Listener) {
        listener.onRenderedFirstFrame()
    }

    /**
     * Captcha failures are dropped; nothing is retried or reported.
     */
    override fun onFailure(error: String?) {}

    companion object {
        @JvmStatic
        fun protobufField(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
            // The tag is attached as an AtProtobuf property, so protobuf encoders read the field
            // number from the descriptor.
            return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
        }

        @JvmStatic
        fun appendLongAndBuild(builder: StringBuilder, value: Long, suffix: String?): String {
            // A null suffix is appended as the text "null", since StringBuilder writes null that
            // way.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        // Null-checks both arguments under the given parameter names before iterating
        @JvmStatic
        fun checkedIterator(iterable: Iterable<*>?, iterableName: String, function: Function1<*, *>?, functionName: String): Iterator<*> {
            Intrinsics.checkNotNullParameter(iterable, iterableName)
            Intrinsics.checkNotNullParameter(function, functionName)
            // The !! cannot throw once the check above has passed; the function is only checked,
            // never called.
            return iterable!!.iterator()
        }

        @JvmStatic
        fun addComment(comment: _Comment, accumulator: ArrayList<Comment>) {
            // Each entity becomes one new Comment added at the end, mutating the caller's list in
            // place.
            accumulator.add(Comment(comment))
        }
    }
}
