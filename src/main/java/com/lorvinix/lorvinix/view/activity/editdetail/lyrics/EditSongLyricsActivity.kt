/*
 * Hosts lyric editing. onCreate binds the switch_edit layout by hand, attaches an injected
 * presenter and hands it the lyrics and LRC flag from the intent. Every text change goes to
 * presenter.updateLyrics, and the CommentCallbacks overrides feed results back into the screen:
 * setLoading drives the switch, onItemsRefreshed redraws the text with colored ranges,
 * onItemsLoaded reports a bad line in a toast, onError shows plain text, and setSelected returns
 * the edited lyrics to the caller. The presenter is first used only after the views, listeners and
 * text watcher are in place.
 */
package com.lorvinix.lorvinix.view.activity.editdetail.lyrics

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.activity.CommentCallbacks
import app.activity.DispatchRunnable
import app.activity.HiltInjectedActivity
import app.binding.CoordinatorSectionBinding
import app.binding.CoordinatorTabBinding
import app.binding.SwitchEditBinding
import app.binding.ToolbarContainerBinding
import app.playlist.edit.LyricsEditView
import app.support.AppHelper
import app.support.StatusBarWorkaround
import app.ui.listeners.ActionClickHandler
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ScreenClickHandler
import com.lorvinix.lorvinix.R
import util.InsetsUtil
import com.lorvinix.lorvinix.view.widget.EditingInputContentSwitch
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EditSongLyricsActivity : HiltInjectedActivity(), CommentCallbacks {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var presenter: LyricsEditView

    lateinit var binding: CoordinatorSectionBinding

    override fun getScreenName(): String = "Edit lyrics"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout by hand, failing on the first missing view
        val view = layoutInflater.inflate(R.layout.switch_edit, null, false)
        // Every view after this one, except tabView, is searched inside headerView rather than the
        // root.
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.editSongLyricsHeaderView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.editSongLyricsHeaderView))
        val button = ViewBindings.findChildViewById<PageBottomButton>(headerView, R.id.save)
            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(R.id.save))
        val switchInput = ViewBindings.findChildViewById<EditingInputContentSwitch>(headerView, R.id.switchInput)
            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(R.id.switchInput))
        val textLabel = ViewBindings.findChildViewById<TextView>(headerView, R.id.textLabel)
            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(R.id.textLabel))
        val editText = ViewBindings.findChildViewById<EditText>(headerView, R.id.editText)
            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(R.id.editText))
        // The scroll view is only checked for presence and is not passed to the binding. Removing
        // it from the layout still makes onCreate throw.
        if (ViewBindings.findChildViewById<ScrollView>(headerView, R.id.editSongLyricsScrollView) == null) {
            throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(R.id.editSongLyricsScrollView))
        }
        val headerLayout = headerView as ConstraintLayout
        val toolbarView = ViewBindings.findChildViewById<View>(headerView, R.id.headerView)
            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(R.id.headerView))
        // headerLayout fills two slots of this binding, in the same way the root of the header
        // view does.
        val header = SwitchEditBinding(
            headerLayout,
            button,
            switchInput,
            textLabel,
            editText,
            headerLayout,
            ToolbarContainerBinding.bind(toolbarView)
        )
        val footerView = ViewBindings.findChildViewById<View>(view, R.id.tabView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tabView))
        CoordinatorTabBinding.bind(footerView)
        val root = view as CoordinatorLayout
        binding = CoordinatorSectionBinding(root, header)
        setContentView(root)
        binding.header.editText.postDelayed(DispatchRunnable(this, DEFAULT_VALUE), 100)
        // lyricWatcher is a property initializer, which runs at construction even though it is
        // declared further down, so it is non-null here.
        binding.header.editText.addTextChangedListener(lyricWatcher)
        binding.header.button.setOnClickListener(ClickDispatcher(this, 13))
        binding.header.textLabel.setOnClickListener(ScreenClickHandler(this, 8))
        binding.header.footerSlot.includedBinding.toolbar.title = getString(R.string.edit_lyrics_title)
        InsetsUtil.applyStatusBarPadding(this, binding.header.footerSlot.root)
        // Status bar padding goes on both the toolbar slot and the text label.
        InsetsUtil.applyStatusBarPadding(this, binding.header.textLabel)
        binding.header.footerSlot.includedBinding.toolbar.setNavigationOnClickListener(ActionClickHandler(this, 9))
        StatusBarWorkaround.applyTo(this)
        // onAttach runs before loadLyrics. A missing lyrics extra loads as an empty string, and a
        // missing flag loads as non-LRC.
        presenter.onAttach()
        val lyrics = intent.getStringExtra("EDIT_SONG_LYRICS_LYRICS") ?: ""
        val isLrc = intent.getBooleanExtra("EDIT_SONG_LYRICS_IS_LRC", false)
        presenter.loadLyrics(lyrics, isLrc)
    }

    /**
     * Writes the result into the activity's own launching intent, under the same keys it was read
     * from. The caller then gets EDIT_SONG_LYRICS_LYRICS and EDIT_SONG_LYRICS_IS_LRC back in the
     * returned data with RESULT_OK.
     */
    override fun setSelected(updatedLyrics: String, isLrc: Boolean) {
        intent.putExtra("EDIT_SONG_LYRICS_LYRICS", updatedLyrics)
        intent.putExtra("EDIT_SONG_LYRICS_IS_LRC", isLrc)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The lyrics were left unchanged, so the screen closes without handing a result back.
     */
    override fun onComplete() = finish()

    /**
     * Only afterTextChanged does work, passing the whole text on each change. The setText calls in
     * onItemsRefreshed and onError also pass through it, so their text reaches updateLyrics too.
     */
    inner class LyricTextWatcher : TextWatcher {
        override fun afterTextChanged(lyric: Editable) {
            presenter.updateLyrics(lyric.toString())
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    }

    private val lyricWatcher = LyricTextWatcher()

    override fun setLoading(loading: Boolean) {
        // The loading flag is mirrored into the switch's checked state.
        binding.header.switchInput.switchBtn.isChecked = loading
    }

    /**
     * Only the first range is used. It is read as a half-open pair, so for the text "ab\nxyz" and
     * the range (3, 6) the toast shows "xyz". An empty list throws NoSuchElementException from
     * first().
     */
    override fun onItemsLoaded(updatedLyrics: String, errorLines: ArrayList<*>) {
        val range = errorLines.first() as Pair<Int, Int>
        val errorLine = updatedLyrics.substring(range.first, range.second)
        AppHelper.showToast(this, getString(R.string.lyrics_format_error, errorLine), false)
    }

    override fun onItemsRefreshed(lyric: String, withHighlightedRange: ArrayList<*>) {
        val spannable = SpannableString(lyric)
        // This cast is unchecked. Each element must be a Pair<Int, Int> whose ends lie inside the
        // lyric, or setSpan throws.
        val range = withHighlightedRange as ArrayList<Pair<Int, Int>>
        range.forEach {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of a range from taking on
            // the highlight color.
            spannable.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.text_highlight)),
                it.first,
                it.second,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.header.editText.setText(spannable, TextView.BufferType.SPANNABLE)
        // Replacing the text moves the cursor, so it is put back at the end of the lyric.
        binding.header.editText.setSelection(spannable.toString().length)
    }

    /**
     * Shows the text without any highlight spans, which drops colors from an earlier refresh, and
     * moves the cursor to the end.
     */
    override fun onError(lyric: String) {
        binding.header.editText.setText(lyric)
        binding.header.editText.setSelection(lyric.length)
    }
}
