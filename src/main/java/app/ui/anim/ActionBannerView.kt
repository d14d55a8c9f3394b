/*
 * Banner view that inflates view_action_banner into itself and fills in a title, an action button
 * and one of two content layouts. Text appears only after bind is called.
 * setOnActionButtonClickListener only wires the button, wrapping the lambda in a
 * ScreenClickHandler.
 */
package app.ui.anim

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.listeners.ScreenClickHandler
import app.util.setGone
import app.util.setVisible
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R

class ActionBannerView(context: Context) : ConstraintLayout(context) {

    /**
     * All child views are nullable because findViewById returns null when an id is absent from the
     * inflated layout; every setter then quietly does nothing for that view.
     */
    private val titleView: TextView?
    private val contentDescView: TextView?
    private val firstTextView: TextView?
    private val secondTextView: TextView?
    private val actionButton: MaterialButton?

    init {
        val view = inflate(getContext(), R.layout.view_action_banner, this)

        titleView = view.findViewById(R.id.action_banner_title)
        contentDescView = view.findViewById(R.id.action_banner_content_desc)
        firstTextView = view.findViewById(R.id.action_banner_content_first_text)
        secondTextView = view.findViewById(R.id.action_banner_content_second_text)
        actionButton = view.findViewById(R.id._action_banner_action_button)
    }

    private fun setActionButtonText(text: String) {
        actionButton?.text = text
    }

    private fun setContentDescText(text:String) {
        contentDescView?.text = text
    }

    private fun setTitleText(text: String) {
        titleView?.text = text
    }

    fun bind(
        title: String,
        subTitle: String?,
        actionTitle: String?,
        actionMessage: String?,
        actionTitleButton: String
    ){
        setTitleText(title)
        setActionButtonText(actionTitleButton)

        // A non-null subTitle, even an empty one, shows the single description line and hides both
        // text lines; null shows actionTitle and actionMessage instead, and a null value there
        // leaves that line blank.
        if (subTitle != null) {
            contentDescView?.text = subTitle
            contentDescView?.setVisible()
            firstTextView?.setGone()
            secondTextView?.setGone()
        } else {
            firstTextView?.text = actionTitle
            secondTextView?.text = actionMessage
            contentDescView?.setGone()
            firstTextView?.setVisible()
            secondTextView?.setVisible()
        }
    }

    fun setOnActionButtonClickListener(clickEvent: () -> Unit) {
        actionButton?.setOnClickListener(ScreenClickHandler(clickEvent, 9))
    }
}
