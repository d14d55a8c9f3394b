/*
 * Card with a cover image and a join button. It takes the cover resource and the button text from
 * XML, and it sends any click listener set on it to both of those children.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding.SimpleCardBinding
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R

class ListLordeRio @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: SimpleCardBinding =
        SimpleCardBinding.inflate(LayoutInflater.from(context), this, true)

    val lordeRioCover: SimpleDraweeView = binding.listLordeRioCover
    val joinBtn: MaterialButton = binding.listLordeRioJoinBtn

    init {
        // Attribute indices: 0 cover image resource, 1 join button text
        context.obtainStyledAttributes(attrs, R.styleable.ListLordeRio, 0, 0).apply {
            // A resource id of 0 means no cover was given, so the layout's existing image is kept.
            val coverResId = getResourceId(0, 0)
            if (coverResId != 0) {
                lordeRioCover.setImageResource(coverResId)
            }
            joinBtn.text = getString(1)
        }.recycle()
    }

    /**
     * The listener goes only on the cover and the button, and the container itself gets none, so
     * taps elsewhere on the card reach neither.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        lordeRioCover.setOnClickListener(l)
        joinBtn.setOnClickListener(l)
    }
}
