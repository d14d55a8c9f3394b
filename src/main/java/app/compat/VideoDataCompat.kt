package app.compat

import android.os.Bundle
import app.callbacks.MediaIntentExtras

/** Reads the video player's data from result extras with the class-typed lookup of API 33. */
object VideoDataCompat {
    @JvmStatic
    fun getVideoData(extras: Bundle): Any? = MediaIntentExtras.getVideoDataArgument(extras)
}
