/*
 * Shows an editor for a song's lyrics that takes the song and its starting text from intent extras
 * and colors the time marks that LyricsPresenter finds in the text. The TextWatcher copies each
 * change into lyricsText, works out where the caret should go, and posts highlightRunnable on the
 * shared handler. The runnable rebuilds the text with color spans, puts the caret back and updates
 * the dynamic-lyrics switch and format views. Closing returns the edited lyrics and the song's LRC
 * flag as the result only when hasLyricText is true; otherwise it finishes with no result.
 */
package com.lorvinix.lorvinix.view.editdetail.lyrics

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import app.ui.BaseActivity
import app.main.core.view.editdetail.lyrics.NavigationClickListener
import app.main.core.view.editdetail.lyrics.ShowKeyboardRunnable
import app.main.core.common.LyricsPresenter
import app.main.core.utils.KeyboardHelper
import app.main.core.utils.extension.setEnabledAndVisibility
import app.main.core.utils.extension.setVisible
import app.shared.ui.display.insets.WindowInsetsHelper

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout


class EditSongLyricsActivity : BaseActivity() {
    /**
     * Each of these getters calls findViewById on every access, so the views are looked up again
     * each time they are read.
     */
    private val editLyrics: EditText get() = findViewById(R.id.editLyrics)
    private val edit_dynamic_lyrics_switch: View get() = findViewById(R.id.edit_dynamic_lyrics_switch)
    private val editLyricsFormat: View get() = findViewById(R.id.editLyricsFormat)
    private val edit_lyric_dynamic_guide: View get() = findViewById(R.id.edit_lyric_dynamic_guide)
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val toolbarLayout: AppBarLayout get() = findViewById(R.id.toolbarLayout)
    private val editClose: View get() = findViewById(R.id.editClose)


    private val lyricsPresenter = LyricsPresenter()
    /**
     * The lyrics watcher and highlightRunnable both use this handler; clearing it removes any
     * pending highlight.
     */
    private val handler = Handler()

    /**
     * Null until onCreate reads the extra; the later isLyricLRC checks throw NullPointerException
     * if the extra was absent.
     */
    private var song: Song? = null
    /**
     * Holds the last text the watcher saw; hasLyricText and highlightRunnable both read it instead
     * of the EditText.
     */
    var lyricsText = ""
    /**
     * Caret offset to restore after highlightRunnable replaces the text, because setText resets
     * the selection.
     */
    private var cursorPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_song_lyrics)

        song = intent.getParcelableExtra(EDIT_SONG_LYRICS_SONG_KEY)

        // Posted on the view rather than the handler, so onDestroy does not cancel this keyboard
        // request.
        editLyrics.postDelayed(ShowKeyboardRunnable(this), 100L)
        // The watcher is added before the initial setText so that the starting lyrics also get
        // highlighted.
        editLyrics.addTextChangedListener(lyricsWatcher)

        editLyrics.setText(intent.getStringExtra(EDIT_SONG_LYRICS_LYRICS_KEY))

        // The switch is enabled and shown only for LRC songs at start; highlightRunnable later
        // re-decides this from the time marks it finds.
        edit_dynamic_lyrics_switch.setEnabledAndVisibility(
                song?.isLyricLRC() ?: throw NullPointerException() )
        editLyricsFormat.setVisible(
                song?.isLyricLRC() ?: throw NullPointerException() )

        editClose.setOnClickListener {
            if (hasLyricText()) {
                finishWithResult(this,
                    editLyrics.text.toString(),
                    song?.isLyricLRC() ?: throw NullPointerException())
            } else {
                finish()
            }
        }

        edit_lyric_dynamic_guide.setOnClickListener {
            startActivity(LrcGuideActivity.newIntent(this))
        }

        // set toolbar title
        toolbar.title = getString(R.string.detail_page_lyrics)
        WindowInsetsHelper.applyStatusBarTopInsets(this, toolbarLayout)
        WindowInsetsHelper.applyStatusBarTopInsets(this, edit_lyric_dynamic_guide)

        // set toolbar navigation
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))

        KeyboardHelper(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any highlight still queued so it cannot touch the views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    fun hasLyricText(): Boolean  {
        // Time marks and line breaks are stripped before the emptiness check, so text made only of
        // marks and newlines counts as no lyrics.
        return lyricsPresenter.removeSrtTimeMark(lyricsText).replace("\n", "").isNotEmpty()
    }

    private val lyricsWatcher = object : TextWatcher {
        override fun afterTextChanged(lyric: Editable) {
            lyricsText = lyric.toString()
            if (hasLyricText()) {
                // Clearing before posting merges quick successive edits into one pending highlight
                // pass.
                handler.removeCallbacksAndMessages(null)
                handler.post(highlightRunnable)
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            if (hasLyricText()) {
                // lyricsText still holds the text before this edit here; for example, with
                // selectionEnd 10, typing 3 characters (count 0, after 3) gives 13, and deleting
                // one (count 1, after 0) gives 9.
                cursorPosition = editLyrics.selectionEnd + after - count
            }
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    private val highlightRunnable = Runnable {
        // Built from the plain lyricsText, so spans from an earlier pass are dropped and only the
        // current marks get colored.
        val str = SpannableString(lyricsText)
        val posList = lyricsPresenter.getAllSrtTimeMarkPos(lyricsText)
        for (item in posList) {
            // Each pair gives the start and exclusive end offsets of one time mark.
            str.setSpan(ForegroundColorSpan(resources.getColor(R.color.sv_pink)), item.first, item.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        editLyrics.setText(str, TextView.BufferType.SPANNABLE)
        // cursorPosition must lie between 0 and the text length, or setSelection throws.
        editLyrics.setSelection(cursorPosition)

        // The switch is enabled only when no time marks were found; the format view is shown in
        // that case but is never hidden here.
        edit_dynamic_lyrics_switch.setEnabledAndVisibility(posList.isEmpty())
        if (posList.isEmpty()) {
            editLyricsFormat.setVisible(true)
        }

        // setText above re-posts this runnable through the watcher; drop that pending post
        handler.removeCallbacksAndMessages(null)
    }

    companion object {

        private const val EDIT_SONG_LYRICS_SONG_KEY = "EDIT_SONG_LYRICS_SONG"
        private const val EDIT_SONG_LYRICS_LYRICS_KEY = "EDIT_SONG_LYRICS_LYRICS"
        private const val EDIT_SONG_LYRICS_IS_LRC_KEY = "EDIT_SONG_LYRICS_IS_LRC"

        @JvmStatic
        fun finishWithResult(activity: EditSongLyricsActivity, lyrics: String, isLRC: Boolean) {
            activity.intent.putExtra(EDIT_SONG_LYRICS_LYRICS_KEY, lyrics)
            activity.intent.putExtra(EDIT_SONG_LYRICS_IS_LRC_KEY, isLRC)
            activity.setResult(RESULT_OK, activity.intent)
            activity.finish()
        }
    }

    override fun getScreenName(): String {
        return "Edit lyrics"
    }
}
