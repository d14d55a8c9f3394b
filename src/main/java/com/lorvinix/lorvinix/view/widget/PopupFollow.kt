/*
 * Inflates a user item layout into this linear layout, finds its close icon, title, subtitle and
 * user list, and exposes them through the public binding. Title and subtitle are filled from XML
 * attributes during construction; callers attach the close action afterwards through
 * setOnCloseListener.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.binding.UserItemBinding2
import app.ui.listeners.ActionClickListener
import com.lorvinix.lorvinix.R

class PopupFollow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs, defaultValue) {

    val binding: UserItemBinding2

    init {
        // Inflated without attaching and then added as the only child; the cast below throws
        // ClassCastException unless the layout's root is a LinearLayoutCompat.
        val root = LayoutInflater.from(context).inflate(R.layout.user_item2, this, false)
        addView(root)
        val close = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.close)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.close))
        val userName = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.titleText)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.titleText))
        val listUser = ViewBindings.findChildViewById<ListUser>(root, R.id.listUser)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.listUser))
        val userPlace = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.subtitleText)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.subtitleText))
        binding = UserItemBinding2(root as LinearLayoutCompat, close, userName, listUser, userPlace)
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.PopupFollow, 0, 0)
        // Styleable index 1 fills the subtitle and index 0 the title; a missing attribute gives
        // null, which shows no text.
        userPlace.text = styledAttributes.getString(1)
        userName.text = styledAttributes.getString(0)
        styledAttributes.recycle()
    }

    fun setOnCloseListener(onClick: () -> Unit) {
        // Each call replaces the close icon's previous listener with an ActionClickListener
        // wrapping onClick.
        binding.close.setOnClickListener(ActionClickListener(onClick, 12))
    }

    companion object {
        private const val defaultValue: Int = 0
    }
}
