package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import com.sothree.slidinguppanel.SlidingUpPanelLayout

/**
 * The home screen's sliding player panel: the library's SlidingUpPanelLayout under the name the
 * home layout uses.
 */
class SVSlidingUpPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SlidingUpPanelLayout(context, attrs, defStyle)
