/*
 * Sets up a screen for editing one introduction text, built by hand from the coordinator_simple
 * layout. A selector string extra under EDIT_INTRODUCTION picks one of four kinds: user, album,
 * playlist or song. Each place that needs it reads that selector again, and it decides the
 * starting text, the hint, the toolbar title and the screen name. An absent or unknown selector
 * gives an empty field, an empty hint and an empty title. Once the views are bound, the save
 * button and toolbar navigation are wired to listeners that receive the content binding or the
 * activity.
 */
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
import com.lorvinix.lorvinix.R
import util.InsetsUtil
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditIntroductionActivity : HiltActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holds the text shown when the screen opens. It stays null when the selector matches none of
     * the four kinds, and setText(null) then leaves the field empty.
     */
    var introduction: String? = null

    lateinit var binding: CoordinatorSimpleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout by hand, failing on the first missing view
        val view = layoutInflater.inflate(R.layout.coordinator_simple, null, false)
        // The three views below are searched inside contentView, not the root. Each error message
        // carries the resource name of the id that was not found.
        val contentView = ViewBindings.findChildViewById<View>(view, R.id.editIntroductionContentView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.editIntroductionContentView))
        val bottomButton = ViewBindings.findChildViewById<PageBottomButton>(contentView, R.id.save)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.save))
        val editText = ViewBindings.findChildViewById<EditText>(contentView, R.id.editIntroductionEditText)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.editIntroductionEditText))
        // This is a cast, not a lookup: the content view must be a ConstraintLayout or this throws
        // ClassCastException. The same object fills two slots of the footer binding below.
        val contentLayout = contentView as ConstraintLayout
        val toolbarView = ViewBindings.findChildViewById<View>(contentView, R.id.headerView)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.headerView))
        val content = FooterBinding(contentLayout, bottomButton, editText, contentLayout, ToolbarContainerBinding.bind(toolbarView))
        // tabView is searched from the root view, as a sibling of the content view.
        val footerView = ViewBindings.findChildViewById<View>(view, R.id.tabView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tabView))
        CoordinatorTabBinding.bind(footerView)
        val root = view as CoordinatorLayout
        // binding must be assigned here, before any use of binding.content further down.
        binding = CoordinatorSimpleBinding(root, content)
        setContentView(root)
        val editIntroduction = intent.getStringExtra("EDIT_INTRODUCTION")
        // The selector value doubles as the extra key, so the selector EDIT_ALBUM_INTRODUCTION
        // reads the text stored under EDIT_ALBUM_INTRODUCTION. A null or unknown selector matches
        // no branch and leaves introduction null.
        when (editIntroduction) {
            "EDIT_USER_INTRODUCTION" -> introduction = intent.getStringExtra("EDIT_USER_INTRODUCTION")
            "EDIT_ALBUM_INTRODUCTION" -> introduction = intent.getStringExtra("EDIT_ALBUM_INTRODUCTION")
            "EDIT_PLAYLIST_INTRODUCTION" -> introduction = intent.getStringExtra("EDIT_PLAYLIST_INTRODUCTION")
            "EDIT_SONG_INTRODUCTION" -> introduction = intent.getStringExtra("EDIT_SONG_INTRODUCTION")
        }
        binding.content.editText.setText(introduction)
        val placeHolder = when (editIntroduction) {
            "EDIT_USER_INTRODUCTION" -> getString(R.string.edit_user_introduction_hint)
            "EDIT_ALBUM_INTRODUCTION" -> getString(R.string.edit_album_introduction_hint)
            "EDIT_PLAYLIST_INTRODUCTION" -> getString(R.string.edit_playlist_introduction_hint)
            "EDIT_SONG_INTRODUCTION" -> getString(R.string.edit_song_introduction_hint)
            else -> ""
        }
        binding.content.editText.hint = placeHolder
        // The runnable receives the content binding and runs on the edit field 100 ms later, not
        // at once.
        binding.content.editText.postDelayed(ViewRunnable(binding.content, 1), 100)
        binding.content.bottomButton.setOnClickListener(ActionClickListener(binding.content, this, 1))
        // Only the user kind has its own title string; album, playlist and song all share
        // edit_introduction_title.
        binding.content.bottomBar.includedBinding.toolbar.setTitle(
            when (intent.getStringExtra("EDIT_INTRODUCTION")) {
                "EDIT_USER_INTRODUCTION" -> getString(R.string.edit_user_introduction_title)
                "EDIT_ALBUM_INTRODUCTION" -> getString(R.string.edit_introduction_title)
                "EDIT_PLAYLIST_INTRODUCTION" -> getString(R.string.edit_introduction_title)
                "EDIT_SONG_INTRODUCTION" -> getString(R.string.edit_introduction_title)
                else -> ""
            }
        )
        InsetsUtil.applyStatusBarPadding(this, binding.content.bottomBar.root)
        binding.content.bottomBar.includedBinding.toolbar.setNavigationOnClickListener(MultiActionClickListener(this, 9))
        StatusBarWorkaround.applyTo(this)
    }

    /**
     * Reads the selector from the intent on every call instead of a stored field. The label
     * matches what onCreate used as long as that extra is unchanged, and it is empty for an
     * unknown selector.
     */
    override fun getScreenName(): String = when (intent.getStringExtra("EDIT_INTRODUCTION")) {
        "EDIT_USER_INTRODUCTION" -> "Edit User Introduction"
        "EDIT_ALBUM_INTRODUCTION" -> "Edit album introduction"
        "EDIT_PLAYLIST_INTRODUCTION" -> "Edit playlist's synopsis"
        "EDIT_SONG_INTRODUCTION" -> "Edit Song Introduction"
        else -> ""
    }
}
