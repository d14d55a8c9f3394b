/*
 * An editable poll answer field used while composing a poll, with two states. setupPostPollOption
 * makes it a focusable field with a hint, white text and the compose background.
 * setPostPollDisable fills in fixed text, makes it unfocusable and colours it grey.
 * setEditTextChangedListener reports the full text after every edit.
 */
package app.ui.anim

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lorvinix.lorvinix.R

class PostPollOptionView(context: Context) : ConstraintLayout(context) {
    private val editText: EditText?
    private val container: ConstraintLayout?

    init {
        val view = View.inflate(context, R.layout.view_post_poll_option, this)
        container = view.findViewById(R.id.constraintLayout2)
        editText = view.findViewById(R.id.editText2)
    }

    fun setEditTextChangedListener(event: (text: String) -> Unit) {
        // Each call adds another watcher instead of replacing the last one, so calling it twice
        // delivers every change twice.
        editText?.addTextChangedListener(TextChangedWatcher(event))
    }

    fun setupPostPollOption(hint: String) {
        setOptionHint(hint)
        setEditTextFocusable(true)
        setOptionTextColor(R.color.white)
        setConstraintLayoutBackground(ContextCompat.getDrawable(context, R.drawable.bg_post_poll_option))
    }

    fun setPostPollDisable(optionText: String) {
        // setText also fires any watcher added through setEditTextChangedListener, so that
        // callback receives optionText.
        setOptionText(optionText)
        setEditTextFocusable(false)
        setOptionTextColor(R.color.grey_53)
        setConstraintLayoutBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_grey))
    }

    private fun setOptionText(text: String) {
        editText?.setText(text)
    }

    private fun setOptionTextColor(@ColorRes colorRes: Int) {
        editText?.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    private fun setEditTextFocusable(isFocusable: Boolean) {
        // Both flags are set because setting isFocusable to true alone leaves focus from touch
        // turned off.
        editText?.isFocusable = isFocusable
        editText?.isFocusableInTouchMode = isFocusable
    }

    private fun setConstraintLayoutBackground(drawable: Drawable?) {
        container?.background = drawable
    }

    private fun setOptionHint(hintString: String) {
        editText?.hint = hintString
    }

    private class TextChangedWatcher(val event: (text: String) -> Unit) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            // If s is null, toString() gives the text "null".
            event(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // do nothing
        }
    }
}
