/*
 * Turns a song card layout into a ConstraintLayout: init inflates the layout straight into this
 * view, checks that every required child exists, and keeps them in a private binding. Callers fill
 * the cover, blurred background, song and artist text and play button through the getters. They
 * wire taps through the two listener setters.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import app.binding.ViewDraweeBinding
import com.lorvinix.lorvinix.R

class PostSong @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, defaultValue) {

    private val binding: ViewDraweeBinding

    init {
        // Passing this as root attaches the inflated children directly to this layout, which is
        // why the lookups below search this view itself.
        LayoutInflater.from(context).inflate(R.layout.view_drawee, this)
        val artistName = ViewBindings.findChildViewById<TextView>(this, R.id.artistNameView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.artistNameView))
        val blurBackground = ViewBindings.findChildViewById<SimpleDraweeView>(this, R.id.blurBackground)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.blurBackground))
        val divider = ViewBindings.findChildViewById<View>(this, R.id.dividerView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.dividerView))
        val cover = ViewBindings.findChildViewById<SimpleDraweeView>(this, R.id.avatar)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.avatar))
        // The cover mask is only checked for presence; it is not kept in the binding.
        if (ViewBindings.findChildViewById<View>(this, R.id.coverMask) == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.coverMask))
        }
        val playBtn = ViewBindings.findChildViewById<MaterialButton>(this, R.id.playBtnView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.playBtnView))
        val songName = ViewBindings.findChildViewById<TextView>(this, R.id.songNameView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.songNameView))
        binding = ViewDraweeBinding(this, artistName, blurBackground, divider, cover, playBtn, songName)
    }

    fun getCover(): SimpleDraweeView = binding.cover
    fun getSongName(): TextView = binding.songName
    fun getArtistName(): TextView = binding.artistName
    fun getBlurBackground(): SimpleDraweeView = binding.blurBackground
    fun getPlayBtn(): MaterialButton = binding.playBtn

    /**
     * The listener is placed on the divider view. This layout's own click listener is never set.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.divider.setOnClickListener(l)
    }

    /**
     * Passing null removes the play button's listener, as with any View.
     */
    fun setOnPlayBtnClickListener(l: OnClickListener?) {
        binding.playBtn.setOnClickListener(l)
    }

    companion object {
        private const val defaultValue: Int = 0
    }
}
