/*
 * An icon-style MaterialButton whose like state is shown only through its icon tint.
 */
package com.lorvinix.lorvinix.view.widget.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R

class StudioCommentLikeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialButton(context, attrs, R.attr.materialIconButtonStyle) {

    fun setLike(like: Boolean) {
        // Liked uses grey_5 and not liked uses grey_2; no state is stored, so callers must track
        // it.
        if (like) {
            setIconTintResource(R.color.grey_5)
        } else {
            setIconTintResource(R.color.grey_2)
        }
    }
}
