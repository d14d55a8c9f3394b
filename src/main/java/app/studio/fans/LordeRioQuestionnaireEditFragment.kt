/*
 * Lets the owner edit the three application questions. The view is bound by hand, the fields are
 * prefilled from the questionnaire passed in the arguments, and submit sends the three texts to
 * the presenter. The presenter drives the screen back through LordeRioQuestionnaireEditView: it
 * toggles the submit button while loading and, on success, posts the saved questionnaire as a
 * fragment result on the parent fragment manager before closing. onViewCreated calls
 * presenter.onAttach last, and onDestroyView calls onDetach.
 */
package app.studio.fans

import app.update.BirthdayUpdate
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.binding.FragmentStudioFansQuestionnaireEditBinding
import app.clap.ui.ParcelableExtras
import app.dalvetia.LordeRioQuestionnaireContract
import app.util.applyStatusBarPadding
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LordeRioQuestionnaireEditFragment :
    Hilt_LordeRioQuestionnaireEditFragment(),
    LordeRioQuestionnaireEditView {

    @Inject
    lateinit var presenter: LordeRioQuestionnaireContract

    /**
     * Assigned in onCreateView and read by the methods below that touch views, so those must run
     * only while the view exists.
     */
    var binding: FragmentStudioFansQuestionnaireEditBinding by LifecycleAwareViewBinding(null)

    override fun onFragmentStart() {
    }

    override fun getScreenName(): String = "Studio fans management edit application questions"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_studio_fans_questionnaire_edit, container, false)
        // Every child view is required; the first missing one is reported by its resource name.
        var missingId = R.id.submitButton
        val submitButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.submitButton)
        if (submitButton != null) {
            missingId = R.id.lordeRioQuestionnaireEditFirstInput
            val firstInput = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.lordeRioQuestionnaireEditFirstInput)
            if (firstInput != null) {
                missingId = R.id.lordeRioQuestionnaireEditSecondInput
                val secondInput = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.lordeRioQuestionnaireEditSecondInput)
                if (secondInput != null) {
                    missingId = R.id.lordeRioQuestionnaireEditThirdInput
                    val thirdInput = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.lordeRioQuestionnaireEditThirdInput)
                    if (thirdInput != null) {
                        missingId = R.id.lordeRioQuestionnaireEditToolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.lordeRioQuestionnaireEditToolbar)
                        if (toolbar != null) {
                            // Reached only when all five lookups succeed. The root is cast to
                            // LinearLayoutCompat, so the layout's root must be of that type or the
                            // cast throws.
                            binding = FragmentStudioFansQuestionnaireEditBinding(
                                view as LinearLayoutCompat,
                                submitButton,
                                firstInput,
                                secondInput,
                                thirdInput,
                                toolbar
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // missingId holds the last id tried. For example, a layout without the toolbar passes the
        // first four checks and reports lordeRioQuestionnaireEditToolbar.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Detaching runs before super.onDestroyView, mirroring onViewCreated, which attaches only
        // after the listeners are set.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            baseActivity.applyStatusBarPadding(binding.toolbar)
            toolbar.setNavigationOnClickListener {
                closeScreen()
            }

            // API 33+ uses the typed getter. Older releases read "QUESTIONNAIRE" with the
            // deprecated untyped getParcelable. LordeRioQuestionnaireFragment fills that key when
            // it opens this screen.
            val questionnaire: LordeRioQuestionnaire? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.let { ParcelableExtras.getLordeRioQuestionnaire(it) as LordeRioQuestionnaire? }
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable("QUESTIONNAIRE")
            }
            // With no questionnaire argument, the fields stay empty and the presenter is never
            // given one before submit.
            questionnaire?.let {
                binding.firstInput.setText(questionnaire.question1)
                binding.secondInput.setText(questionnaire.question2)
                binding.thirdInput.setText(questionnaire.question3)

                // The presenter is given the passed-in questionnaire here, before onAttach runs
                // below.
                presenter.setQuestionnaire(questionnaire)
            }

            // The fields are read when the button is tapped, so the presenter gets whatever the
            // user has typed. An empty field is sent as an empty string.
            submitButton.setOnClickListener {
                presenter.submitQuestionnaire(
                    question1 = binding.firstInput.text.toString(),
                    question2 = binding.secondInput.text.toString(),
                    question3 = binding.thirdInput.text.toString()
                )
            }

            // Attaching comes after the prefill and the listeners, so anything the presenter does
            // on attach finds them already in place.
            presenter.onAttach()
        }
    }

    /**
     * The key must match the listener in LordeRioQuestionnaireFragment. The result is set before
     * closing so that listener receives it.
     */
    // While the edit is being sent the submit button is off, so it cannot be sent twice.
    override fun showLoading() {
        binding.submitButton.isEnabled = false
    }

    /**
     * Undoes showLoading. The presenter decides when to call it.
     */
    override fun hideLoading() {
        binding.submitButton.isEnabled = true
    }

    /**
     * data is stored under KEY_QUESTIONNAIRE, which the listening screen reads back as a
     * Parcelable.
     */
    override fun saveQuestionnaire(data: LordeRioQuestionnaire) {
        parentFragmentManager.setFragmentResult(
            "REQUEST_KEY_UPDATE_QUESTIONNAIRE",
            bundleOf("KEY_QUESTIONNAIRE" to data)
        )
        closeScreen()
    }

    /**
     * The positive button submits the current edits through the presenter. The negative
     * button just dismisses the dialog.
     */
    override fun showConfirmDialog() {
        // The dialog is built on baseActivity, so it belongs to the hosting activity rather than
        // to this fragment's view.
        AlertDialog.Builder(baseActivity)
            .setTitle(R.string.fan_club_unsave_edit_dialog_title)
            .setMessage(R.string.fan_club_unsave_edit_dialog_text)
            .setPositiveButton(R.string.button_save) { _, _ ->
                presenter.submitQuestionnaire(
                    question1 = binding.firstInput.text.toString(),
                    question2 = binding.secondInput.text.toString(),
                    question3 = binding.thirdInput.text.toString()
                )
            }
            .setNegativeButton(R.string.button_back) { _, _ ->
            }
            .show()
    }

    companion object
}
