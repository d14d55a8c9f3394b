/*
 * Lets the user edit a message addressed to a drawing's winner, with web URLs in the text turned
 * into links as it changes. onCreate builds the view binding by hand, seeds the field from the
 * KEY_INIT_MESSAGE extra and stores that same text in presenter.searchQuery as the baseline. On
 * back press the current text is compared with that baseline: if they match the page finishes at
 * once, otherwise a discard-confirmation dialog is shown. onDestroy detaches the presenter and
 * unregisters the text watcher.
 */
package com.lorvinix.lorvinix.view.activity.postfeed

import app.ui.DelegatingCallback
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.util.Linkify
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.lorvinix.lorvinix.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.EditFieldBinding
import app.binding.ToolbarContainerBinding
import javax.inject.Inject
import app.ui.listeners.ClickRouter
import app.postfeed.BaseActivity
import app.postfeed.DialogClickListener
import app.postfeed.PageNavigator
import app.feed.list.SearchPresenter
import app.support.UrlPatterns

@AndroidEntryPoint
class MessageToWinnerActivity : BaseActivity(), PageNavigator {

    @Inject
    lateinit var presenter: SearchPresenter

    lateinit var binding: EditFieldBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each required child is looked up by ID, and a missing one fails fast with its resource
        // name.
        val view = layoutInflater.inflate(R.layout.edit_field, null, false)
        val inputField = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.inputField)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.inputField))
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbarView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbarView))
        val layout = view as ConstraintLayout
        binding = EditFieldBinding(layout, inputField, ToolbarContainerBinding.bind(toolbarView))
        setContentView(layout)
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Equality is an exact string match, so even added whitespace counts as a
                    // change and triggers the dialog.
                    val currentMessage = binding.inputField.text.toString()
                    // Leave directly when the message is unchanged, otherwise ask before discarding it
                    if (currentMessage == presenter.searchQuery) {
                        // The outcome is delegated through presenter.view rather than called on
                        // the activity directly.
                        presenter.view.closePage()
                    } else {
                        presenter.view.showNextPage()
                    }
                }
            }
        )
        binding.toolbarInclude.includedBinding.root.apply {
            title = getString(R.string.message_to_winner_title)
            setNavigationIcon(R.drawable.btn_nav_close_default)
            setNavigationOnClickListener(ClickRouter(this@MessageToWinnerActivity, 17))
            inflateMenu(R.menu.menu_message_to_winner)
            setOnMenuItemClickListener(DelegatingCallback(this@MessageToWinnerActivity, 10))
        }
        binding.inputField.apply {
            // The watcher is registered before setText, so the initial message is linkified too.
            addTextChangedListener(textWatcher)
            val initialMessage = intent.getStringExtra("KEY_INIT_MESSAGE").orEmpty()
            setText(initialMessage)
            // Puts the cursor at the end of the seeded text, for example at offset 5 for a
            // five-character message.
            setSelection(initialMessage.length)
            // Sets the baseline the back handler compares against; a missing extra gives an empty
            // baseline, so any typed text counts as a change.
            presenter.searchQuery = initialMessage
        }
    }

    override fun onDestroy() {
        // Detaches the presenter before the watcher is removed and before the superclass teardown
        // runs.
        presenter.onDetach()
        binding.inputField.removeTextChangedListener(textWatcher)
        super.onDestroy()
    }

    override fun getScreenName() = "Drawing winner message"

    /**
     * This property initializer runs during construction, so the watcher already exists when
     * onCreate uses it even though it is declared later in the class.
     */
    private val textWatcher = LinkifyTextWatcher()

    private inner class LinkifyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Rescans the whole editable text on every change, not just the edited range, and
            // links matches of UrlPatterns.URL with no scheme prefix added.
            Linkify.addLinks(binding.inputField.editableText, UrlPatterns.URL, null)
        }
    }

    /**
     * The message is unchanged, so the page closes without asking.
     */
    override fun closePage() = finish()

    /**
     * Runs when the text differs from the baseline; the negative button only cancels the dialog
     * and leaves the edit in place.
     */
    override fun showNextPage() {
        AlertDialog.Builder(this@MessageToWinnerActivity)
            .setTitle(R.string.unsaved_edit_title)
            .setMessage(R.string.unsaved_edit_message)
            .setPositiveButton(R.string.unsaved_edit_yes, DialogClickListener(this, 0))
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
            .create()
            .show()
    }
}
