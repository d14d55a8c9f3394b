// Stand-in for the px extension of the Giphy UI SDK (com.giphy.sdk:ui, not served here): dp to pixels.
package com.giphy.sdk.ui.utils

import android.content.res.Resources

val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
