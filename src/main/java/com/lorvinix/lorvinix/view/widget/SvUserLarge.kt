/*
 * Shows a user's avatar, nickname and meta line inflated from its binding, and exposes those three
 * views so callers fill them directly; XML attributes can preset the name and meta text.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import app.binding.UserNickBinding

class SvUserLarge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    val name: UserNickName
    val metaText: TextView
    val avatar: SimpleDraweeView

    init {
        val binding = UserNickBinding.inflate(LayoutInflater.from(context), this)
        name = binding.nickname
        metaText = binding.metaText
        avatar = binding.avatar

        context.obtainStyledAttributes(
            attrs,
            R.styleable.SvUserLarge,
            0,
            0
        ).apply {
            // Index 1: name, index 0: meta text
            if (hasValue(1)) {
                // getString drops styling that getText would keep; without the attribute the
                // layout's own text stays.
                name.setText(getString(1))
            }

            if (hasValue(0)) {
                metaText.text = getText(0)
            }

            recycle()
        }
    }
}
