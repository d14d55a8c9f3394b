/*
 * Lets the user edit an introduction text for a user, a playlist or a song. The
 * "EDIT_INTRODUCTION" extra selects which one, and the same value picks the screen name, the
 * starting text and the toolbar title. Any other or missing value gives empty strings for all
 * three.
 */
package com.lorvinix.lorvinix.view.editdetail.introduction

import android.os.Bundle
import app.core.main.util.KeyboardHelper
import app.ui.BaseActivity
import app.core.main.view.editdetail.introduction.IntroductionCloseListener
import app.core.main.view.editdetail.introduction.IntroductionFocusRunnable
import app.core.main.view.editdetail.introduction.IntroductionNavigationClickListener
import app.extra.ui.window.insets.WindowInsetsHelper
import com.lorvinix.lorvinix.R
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout

class EditIntroductionActivity : BaseActivity() {
    private val edit_introduction: EditText get() = findViewById(R.id.edit_introduction)
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val toolbarLayout: AppBarLayout get() = findViewById(R.id.toolbarLayout)
    private val editClose: View get() = findViewById(R.id.editClose)

    private var introductionText: String? = null

    /**
     * For example, "EDIT_SONG_INTRODUCTION" yields "Edit Song Introduction"; the intent is read on
     * each call.
     */
    override fun getScreenName() = when (intent.getStringExtra("EDIT_INTRODUCTION")) {
        "EDIT_USER_INTRODUCTION" -> "Edit User Introduction"
        "EDIT_PLAYLIST_INTRODUCTION" -> "Edit playlist's synopsis"
        "EDIT_SONG_INTRODUCTION" -> "Edit Song Introduction"
        else -> ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_introduction)

        // The starting text comes from the extra named after the mode itself. For example, mode
        // "EDIT_PLAYLIST_INTRODUCTION" reads the "EDIT_PLAYLIST_INTRODUCTION" extra, which is null
        // when absent.
        introductionText = when (intent.getStringExtra("EDIT_INTRODUCTION")) {
            "EDIT_USER_INTRODUCTION" -> intent.getStringExtra("EDIT_USER_INTRODUCTION")
            "EDIT_PLAYLIST_INTRODUCTION" -> intent.getStringExtra("EDIT_PLAYLIST_INTRODUCTION")
            "EDIT_SONG_INTRODUCTION" -> intent.getStringExtra("EDIT_SONG_INTRODUCTION")
            else -> ""
        }
        // A null text leaves the field empty.
        edit_introduction.setText(introductionText)
        // Posts IntroductionFocusRunnable on the view's queue to run 100 ms later, after the
        // content view and text are in place.
        edit_introduction.postDelayed(IntroductionFocusRunnable(this), 100)
        editClose.setOnClickListener(IntroductionCloseListener(this))

        toolbar.title = when (intent.getStringExtra("EDIT_INTRODUCTION")) {
            "EDIT_USER_INTRODUCTION" -> getString(R.string.account_edit_user_introduction)
            "EDIT_PLAYLIST_INTRODUCTION" -> getString(R.string.playlist_edit_introduction)
            "EDIT_SONG_INTRODUCTION" -> getString(R.string.song_edit_introduction)
            else -> ""
        }
        WindowInsetsHelper.applyInsets(this, toolbarLayout)
        toolbar.setNavigationOnClickListener(IntroductionNavigationClickListener(this))

        // Built with the activity and not kept in a field.
        KeyboardHelper(this)
    }
}
