package com.lorvinix.lorvinix.view.activity.editdetail.introduction

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.binding.CoordinatorSimpleBinding
import app.binding.CoordinatorTabBinding
import app.binding.InputBinding as FooterBinding
import app.binding.ToolbarContainerBinding
import app.comment.interaction.ActionClickListener
import app.hilt.activity3.HiltActivity
import app.playlist.edit.ViewRunnable
import app.support.StatusBarWorkaround
import app.ui.listeners.MultiActionClickListener
import util.InsetsUtil
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton
import dagger.hilt.android.AndroidEntryPoint

/**
 * Edits one of four kinds of introduction, chosen by the EDIT_INTRODUCTION extra.
 */
@AndroidEntryPoint
class EditIntroductionActivity : HiltActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Null until onCreate reads it. It stays null when the mode is unrecognized or its extra is
     * absent.
     */
    var introduction: String? = null

    lateinit var binding: CoordinatorSimpleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout by hand, failing on the first missing view
        val view = layoutInflater.inflate(2131558440, null, false)
        val contentView = ViewBindings.findChildViewById<View>(view, 2131362349)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362349))
        val bottomButton = ViewBindings.findChildViewById<PageBottomButton>(contentView, 2131362554)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(2131362554))
        val editText = ViewBindings.findChildViewById<EditText>(contentView, 2131362608)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(2131362608))
        // The content root fills both ConstraintLayout arguments of FooterBinding. A different
        // root type throws ClassCastException.
        val contentLayout = contentView as ConstraintLayout
        val toolbarView = ViewBindings.findChildViewById<View>(contentView, 2131363968)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(2131363968))
        val content = FooterBinding(contentLayout, bottomButton, editText, contentLayout, ToolbarContainerBinding.bind(toolbarView))
        val footerView = ViewBindings.findChildViewById<View>(view, 2131362856)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362856))
        // Bound only so that a missing view fails here. The result is not kept.
        CoordinatorTabBinding.bind(footerView)
        val root = view as CoordinatorLayout
        binding = CoordinatorSimpleBinding(root, content)
        setContentView(root)
        val editIntroduction = intent.getStringExtra("EDIT_INTRODUCTION")
        // EDIT_INTRODUCTION picks the mode, and each mode reads its text from an extra of the same
        // name.
        when (editIntroduction) {
            "EDIT_USER_INTRODUCTION" -> introduction = intent.getStringExtra("EDIT_USER_INTRODUCTION")
            "EDIT_ALBUM_INTRODUCTION" -> introduction = intent.getStringExtra("EDIT_ALBUM_INTRODUCTION")
            "EDIT_PLAYLIST_INTRODUCTION" -> introduction = intent.getStringExtra("EDIT_PLAYLIST_INTRODUCTION")
            "EDIT_SONG_INTRODUCTION" -> introduction = intent.getStringExtra("EDIT_SONG_INTRODUCTION")
        }
        // A null introduction leaves the field empty.
        binding.content.editText.setText(introduction)
        // The hint follows the same mode. An unknown mode gets an empty hint.
        val placeHolder = when (editIntroduction) {
            "EDIT_USER_INTRODUCTION" -> getString(2131886602)
            "EDIT_ALBUM_INTRODUCTION" -> getString(2131886567)
            "EDIT_PLAYLIST_INTRODUCTION" -> getString(2131886583)
            "EDIT_SONG_INTRODUCTION" -> getString(2131886585)
            else -> ""
        }
        binding.content.editText.hint = placeHolder
        // Runs on the UI thread at least 100 ms later, so only after onCreate has returned.
        binding.content.editText.postDelayed(ViewRunnable(binding.content, 1), 100)
        binding.content.bottomButton.setOnClickListener(ActionClickListener(binding.content, this, 1))
        // Album, playlist and song share one title. An unknown mode leaves the title empty.
        binding.content.bottomBar.includedBinding.toolbar.setTitle(
            when (intent.getStringExtra("EDIT_INTRODUCTION")) {
                "EDIT_USER_INTRODUCTION" -> getString(2131886150)
                "EDIT_ALBUM_INTRODUCTION" -> getString(2131886843)
                "EDIT_PLAYLIST_INTRODUCTION" -> getString(2131886843)
                "EDIT_SONG_INTRODUCTION" -> getString(2131886843)
                else -> ""
            }
        )
        InsetsUtil.applyStatusBarPadding(this, binding.content.bottomBar.root)
        binding.content.bottomBar.includedBinding.toolbar.setNavigationOnClickListener(MultiActionClickListener(this, 9))
        StatusBarWorkaround.applyTo(this)
    }

    /**
     * Reads the same mode extra as onCreate. An unknown mode yields an empty name.
     */
    override fun getScreenName(): String = when (intent.getStringExtra("EDIT_INTRODUCTION")) {
        "EDIT_USER_INTRODUCTION" -> "Edit User Introduction"
        "EDIT_ALBUM_INTRODUCTION" -> "Edit album introduction"
        "EDIT_PLAYLIST_INTRODUCTION" -> "Edit playlist's synopsis"
        "EDIT_SONG_INTRODUCTION" -> "Edit Song Introduction"
        else -> ""
    }
}
