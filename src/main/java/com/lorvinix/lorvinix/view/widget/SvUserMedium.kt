/*
 * Shows an avatar beside a nickname, both inflated from its binding and exposed for callers to
 * fill; one XML attribute can preset the name.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import app.binding.AvatarBinding

class SvUserMedium @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs, 0) {

    val name: UserNickName
    val avatar: SimpleDraweeView

    init {
        val binding = AvatarBinding.inflate(LayoutInflater.from(context), this)
        name = binding.nickname
        avatar = binding.avatar

        context.obtainStyledAttributes(
            attrs,
            R.styleable.SvUserMedium,
            0,
            0
        ).apply {
            // Index 0: name
            if (hasValue(0)) {
                // Only a present attribute sets the name, so otherwise the layout's own nickname
                // text stays; getString drops styling.
                name.setText(getString(0))
            }

            recycle()
        }
    }
}
