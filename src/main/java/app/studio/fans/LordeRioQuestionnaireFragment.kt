/*
 * Displays the application questions with their on/off switch and relays changes in both
 * directions. The presenter fills the screen through showQuestionnaire and setShareUrl. Tapping
 * the content adds the edit screen, passing the current questionnaire as an argument, and the
 * edited result returns through a fragment result listener that redraws the screen. Each redraw
 * also posts the enabled flag as a fragment result on the parent fragment manager for the settings
 * screen to pick up.
 */
package app.studio.fans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.binding.FragmentStudioFansQuestionnaireBinding
import app.dalvetia.LordeRioApplyContract
import app.ui.listeners.ActionClickListener2
import app.util.applyStatusBarPadding
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows the current questions and whether they are enabled. Tapping the content opens
 * LordeRioQuestionnaireEditFragment, and edits return as a fragment result.
 */
@AndroidEntryPoint
class LordeRioQuestionnaireFragment : Hilt_LordeRioQuestionnaireFragment(), LordeRioQuestionnaireView {

    @Inject
    lateinit var presenter: LordeRioApplyContract

    /**
     * Assigned only in onCreateView and read by the view callbacks below, so they must run while
     * the view exists.
     */
    var binding: FragmentStudioFansQuestionnaireBinding by LifecycleAwareViewBinding(null)

    override fun onFragmentStart() {
    }

    override fun getScreenName(): String = "Studio fans management application management"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_studio_fans_questionnaire, container, false)
        // Every child view is required; the first missing one is reported by its resource name.
        var missingId = R.id.lordeRioQuestionnaireSaveButton
        val saveButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.lordeRioQuestionnaireSaveButton)
        if (saveButton != null) {
            missingId = R.id.content
            val content = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content)
            if (content != null) {
                missingId = R.id.lordeRioQuestionnaireAppCompatImageView
                // The image view must be present, but it is not kept in the binding.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.lordeRioQuestionnaireAppCompatImageView) != null) {
                    missingId = R.id.switchController
                    val switchController = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switchController)
                    if (switchController != null) {
                        missingId = R.id.lordeRioQuestionnaireToolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.lordeRioQuestionnaireToolbar)
                        if (toolbar != null) {
                            missingId = R.id.lordeRioQuestionnaireTitleText
                            val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.lordeRioQuestionnaireTitleText)
                            if (titleText != null) {
                                missingId = R.id.lordeRioQuestionnaireSubtitleText
                                val subtitleText = ViewBindings.findChildViewById<TextView>(view, R.id.lordeRioQuestionnaireSubtitleText)
                                if (subtitleText != null) {
                                    missingId = R.id.lordeRioQuestionnaireValueText
                                    val valueText = ViewBindings.findChildViewById<TextView>(view, R.id.lordeRioQuestionnaireValueText)
                                    if (valueText != null) {
                                        // Reached only when all seven lookups succeed. The root
                                        // must be a LinearLayoutCompat or the cast throws.
                                        binding = FragmentStudioFansQuestionnaireBinding(
                                            view as LinearLayoutCompat,
                                            saveButton,
                                            content,
                                            switchController,
                                            toolbar,
                                            titleText,
                                            subtitleText,
                                            valueText
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Detaches before super.onDestroyView, pairing with the onAttach at the end of
        // onViewCreated.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            baseActivity.applyStatusBarPadding(toolbar)
            toolbar.setNavigationOnClickListener {
                closeScreen()
            }

            // The listener is registered on parentFragmentManager with this fragment as lifecycle
            // owner. The edit screen is added through this same manager and posts to its own
            // parentFragmentManager, so its result lands here once this fragment is started.
            parentFragmentManager.setFragmentResultListener("REQUEST_KEY_UPDATE_QUESTIONNAIRE", this@LordeRioQuestionnaireFragment) { _, bundle ->
                val data: LordeRioQuestionnaire? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("KEY_QUESTIONNAIRE", LordeRioQuestionnaire::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("KEY_QUESTIONNAIRE")
                }
                // A missing value gives null, and the result is then dropped without a redraw.
                data?.let {
                    showQuestionnaire(it)
                }
            }

            // Attach comes last, so the result listener is already in place when the presenter
            // starts filling the screen.
            presenter.onAttach()
        }
    }

    override fun setShareUrl(sharingUrl: String) {
        binding.apply {
            // The save button opens the share sheet with sharingUrl. Until setShareUrl runs, this
            // class gives it no listener.
            saveButton.setOnClickListener {
                baseActivity.openShareSheet(sharingUrl)
            }
        }
    }

    override fun showQuestionnaire(data: LordeRioQuestionnaire) {
        binding.apply {
            // Setting isChecked in code does not fire the click listener, so a redraw does not
            // send a toggle back.
            switchController.isChecked = data.questionsEnable

            titleText.text = getString(R.string.fan_club_apply_question_text_content_1, data.question1)
            subtitleText.text = getString(R.string.fan_club_apply_question_text_content_2, data.question2)
            valueText.text = getString(R.string.fan_club_apply_question_text_content_3, data.question3)

            // The listener is replaced on every redraw and captures this data, so the edit screen
            // opens with the questionnaire shown last.
            content.setOnClickListener {
                val transactionTag = LordeRioQuestionnaireEditFragment::class.java.simpleName
                // The tag check stops a second edit screen from being added if the content is
                // tapped again while one is already in the manager.
                if (parentFragmentManager.findFragmentByTag(transactionTag) == null) {
                    parentFragmentManager.beginTransaction()
                        .add(
                            id,
                            LordeRioQuestionnaireEditFragment().apply {
                                arguments = bundleOf(
                                    "QUESTIONNAIRE" to data
                                )
                            },
                            transactionTag
                        )
                        .addToBackStack(transactionTag)
                        .commit()
                }
            }
            // The switch opens or closes applications with its new state.
            switchController.setOnClickListener(ActionClickListener2(this@LordeRioQuestionnaireFragment, 18))
            // The flag is posted on every redraw, including redraws caused by an edit result, so
            // the settings screen listening on this manager gets the value shown last.
            parentFragmentManager.setFragmentResult("REQUEST_KEY_UPDATE_QUESTIONNAIRE_ENABLE", bundleOf("KEY_QUESTIONNAIRE_ENABLE" to data.questionsEnable))
        }
    }

    companion object
}
