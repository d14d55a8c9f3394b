/*
 * Builds a single-choice list with one radio button per QualificationType constant and preselects
 * the type passed in the intent. The view binding is assembled by hand from the inflated layout.
 * Each button's view ID is its enum ordinal, so the ordinal of the chosen constant is enough to
 * check its button. The buttons are removed from the group in onDestroy. The toolbar navigation
 * icon and the bottom button are wired to listener objects built with this activity.
 */
package com.lorvinix.lorvinix.view.activity.postfeed

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.radiobutton.MaterialRadioButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.QualificationType
import com.lorvinix.lorvinix.model.domain.getShowText
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RadioBinding
import app.binding.ToolbarContainerBinding
import app.ui.listeners.SwitchClickListener
import app.ui.listeners.ViewClickHandler
import app.postfeed.QualificationTypeBaseActivity
import app.util.applyStatusBarPadding

@AndroidEntryPoint
class QualificationTypeSelectionActivity : QualificationTypeBaseActivity() {

    lateinit var binding: RadioBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.radio, null, false)
        val bottomButton = ViewBindings.findChildViewById<PageBottomButton>(view, R.id.bottomButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bottomButton))
        val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.qualificationTypeSelectionRadioGroup)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.qualificationTypeSelectionRadioGroup))
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.qualificationTypeSelectionToolbarView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.qualificationTypeSelectionToolbarView))
        binding = RadioBinding(view as ConstraintLayout, bottomButton, radioGroup, ToolbarContainerBinding.bind(toolbarView))
        setContentView(binding.root)
        // The toolbar is reached through the bottomBar field; inside apply, this is the toolbar
        // itself, so the activity is named explicitly.
        binding.bottomBar.includedBinding.root.apply {
            title = getString(R.string.qualification_toolbar_title)
            setNavigationIcon(R.drawable.btn_nav_close_default)
            setNavigationOnClickListener(SwitchClickListener(this@QualificationTypeSelectionActivity, 25))
            applyStatusBarPadding(this@QualificationTypeSelectionActivity, this)
        }

        // Buttons are added in declaration order, so the first constant is on top.
        QualificationType.values().forEach {
            // The theme wrapper styles each button with styleRadioButton, since the buttons are
            // created in code rather than inflated from XML.
            val radioButton = MaterialRadioButton(ContextThemeWrapper(this, R.style.styleRadioButton))
            radioButton.text = it.getShowText(this)
            // Using the ordinal as the view ID lets the selection map straight back to the enum
            // through values()[checkedId].
            radioButton.id = it.ordinal
            binding.radioGroup.addView(radioButton)
        }

        // The safe cast yields null for a missing extra or one of another type, and either case
        // falls back to SV_USER.
        val qualificationType = (intent.getSerializableExtra("KEY_INIT_QUALIFICATION_TYPE") as? QualificationType) ?: QualificationType.SV_USER
        // Checks the button whose ID equals the ordinal given to it in the loop above.
        binding.radioGroup.check(qualificationType.ordinal)
        binding.bottomButton.setOnClickListener(ViewClickHandler(this, 22))
    }

    override fun onDestroy() {
        // Removes the buttons that onCreate added to the group before the superclass teardown
        // runs.
        binding.radioGroup.removeAllViews()
        super.onDestroy()
    }

    override fun getScreenName() = "Drawing qualification"
}
