package app.callbacks

import android.os.Bundle

/** The video player's data stored under "VIDEO_DATA" in this bundle, or null (API 33 and later). */
fun Bundle.getVideoDataArgument(): Any? = MediaIntentExtras.getVideoDataArgument(this)
