/*
 * Shows the artist profile editing form, binds its views by hand, and passes every user action to
 * the injected presenter, which answers through the EditArtistProfileView methods. Back presses
 * and the toolbar arrow ask the presenter to validate instead of leaving, and only closeScreen
 * really goes back. The artist type and date display mode pickers are added over the main frame
 * and send their picks back through the parent fragment manager under fixed request keys.
 * onCreateView must assign the binding before onViewCreated runs, and presenter.onAttach is called
 * only after every listener is in place.
 */
package app.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.binding.EditingFormBinding
import app.binding.ToolbarContainerBinding
import app.core.ArtistType
import app.core.DateDisplayMode
import app.presenter2.ArtistProfileContract
import app.ui.listeners.DispatchClickListener
import app.util.addFragment
import artist.profile.EditingArtistMember
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import com.google.android.material.datepicker.MaterialDatePicker
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.UploadArtistProfileError
import com.lorvinix.lorvinix.view.widget.EditingInputContent
import com.lorvinix.lorvinix.view.widget.EditingInputIcon
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject
import me.drakeet.support.toast.ToastCompat

/**
 * Hilt injects dependencies through the generated base class Hilt_EditArtistProfileFragment.
 */
@AndroidEntryPoint
class EditArtistProfileFragment : Hilt_EditArtistProfileFragment(), EditArtistProfileView {

    /**
     * Receives every user action from onViewCreated and calls back into this fragment to update
     * the form.
     */
    @Inject
    lateinit var presenter: ArtistProfileContract

    var datePicker: MaterialDatePicker<Long>? = null

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: EditingFormBinding

    /**
     * Created in onViewCreated, so onHiddenChanged and closeScreen must not run before the view
     * exists.
     */
    private lateinit var backCallback: OnBackPressedCallback

    override fun getScreenName(): String = "Artist profile"

    override fun onFragmentStart() = Unit

    override fun scrollToTop() {}

    /**
     * While this fragment is hidden, its back callback is disabled so back presses skip it, and it
     * is enabled again when the fragment is shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        backCallback.isEnabled = ! hidden
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // manager attaches the view.
        val view = inflater.inflate(R.layout.editing_form, container, false)
        // Binds the child views one by one; the id of the first missing one is reported.
        var missingId = R.id.firstInput
        val firstInput = ViewBindings.findChildViewById<EditingInputContent>(view, R.id.firstInput)
        if (firstInput != null) {
            missingId = R.id.doneBtn
            val doneBtn = ViewBindings.findChildViewById<PageBottomButton>(view, R.id.doneBtn)
            if (doneBtn != null) {
                missingId = R.id.secondInput
                val secondInput = ViewBindings.findChildViewById<EditingInputContent>(view, R.id.secondInput)
                if (secondInput != null) {
                    missingId = R.id.thirdInput
                    val thirdInput = ViewBindings.findChildViewById<EditingInputContent>(view, R.id.thirdInput)
                    if (thirdInput != null) {
                        missingId = R.id.inputIcon
                        val inputIcon = ViewBindings.findChildViewById<EditingInputIcon>(view, R.id.inputIcon)
                        if (inputIcon != null) {
                            missingId = R.id.profileSection
                            val profileSection = ViewBindings.findChildViewById<LinearLayout>(view, R.id.profileSection)
                            if (profileSection != null) {
                                missingId = R.id.progressBarView
                                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBarView)
                                if (progressBar != null) {
                                    missingId = R.id.retrySection
                                    val retrySection = ViewBindings.findChildViewById<DefaultFault>(view, R.id.retrySection)
                                    if (retrySection != null) {
                                        missingId = R.id.editArtistProfileToolbarView
                                        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.editArtistProfileToolbarView)
                                        if (toolbarView != null) {
                                            // The toolbar is an included layout, so it gets its
                                            // own binding.
                                            val toolbarBinding = ToolbarContainerBinding.bind(toolbarView)
                                            // The root is cast to ConstraintLayout, which throws
                                            // ClassCastException if the layout's root is any other
                                            // type.
                                            binding = EditingFormBinding(
                                                view as ConstraintLayout,
                                                firstInput,
                                                doneBtn,
                                                secondInput,
                                                thirdInput,
                                                inputIcon,
                                                profileSection,
                                                progressBar,
                                                retrySection,
                                                toolbarBinding
                                            )
                                            return binding.rootLayout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId still holds that view's id. For
        // example, if secondInput is absent, the error names R.id.secondInput.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarBinding.toolbarLayout.toolbar.apply {
            setTitle(getString(R.string.label_artist_profile))

            // The navigation arrow acts like a back press: the presenter decides whether to warn,
            // close or stay.
            setNavigationOnClickListener {
                presenter.validateInput()
            }

            applyStatusBarPadding(baseActivity, this)
        }

        // Enabled from the start and registered with viewLifecycleOwner, so it is removed when the
        // view is destroyed.
        backCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.validateInput()
                }
            }
        baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        // The current role's ordinal is passed so the picker can start on it. With no role, the
        // picker gets no arguments.
        binding.firstInput.setOnClickListener {
            val picker = ArtistTypeFragment()
            presenter.getRole()?.let { picker.arguments = bundleOf("artist type ordinal" to it.ordinal) }
            baseActivity.addFragment(R.id.framelayout_main, picker)
        }
        // Opens the date picker (DispatchClickListener kind 8).
        binding.secondInput.setOnClickListener(DispatchClickListener(this, 8))
        // Same pattern as the artist type picker, carrying the current date display mode's
        // ordinal.
        binding.thirdInput.setOnClickListener {
            val picker = FormationDateDisplayFragment()
            presenter.getCategory()?.let { picker.arguments = bundleOf("ARGS_SHOW_FORMATION_DATE_ORDINAL" to it.ordinal) }
            baseActivity.addFragment(R.id.framelayout_main, picker)
        }
        // The icon clears the chosen date and does not open the picker.
        binding.inputIcon.setOnClickListener {
            presenter.clearDate()
        }
        binding.doneBtn.setOnClickListener {
            presenter.uploadInput()
        }
        // Bundle.getInt returns 0 when the key is absent, so a result without this key reports
        // ordinal 0.
        parentFragmentManager.setFragmentResultListener("REQUEST_KEY_ARTIST_TYPE_ORDINAL", this) { _, bundle ->
            val artistTypeOrdinal = bundle.getInt("artist type ordinal")
            presenter.onArtistTypePicked(artistTypeOrdinal)
        }
        // The result key differs from the argument key sent to the picker, and both have to match
        // what the picker uses.
        parentFragmentManager.setFragmentResultListener("REQUEST_KEY_DATE_DISPLAY_MODE_ORDINAL", this) { _, bundle ->
            val dateDisplayModeOrdinal = bundle.getInt("ARGS_SHOW_FORMATION_DATE_TYPE_RESULT")
            presenter.onDateDisplayModePicked(dateDisplayModeOrdinal)
        }
        // The edited member list replaces the presenter's; a missing list changes nothing.
        parentFragmentManager.setFragmentResultListener("REQUEST_KEY_MEMBERS", this) { _, bundle ->
            bundle.getParcelableArrayList<EditingArtistMember>("ARGS_MEMBERS_RESULT")?.let { presenter.setMembers(it) }
        }
        // Retrying hands control back to the presenter, which then drives showLoading and, after
        // it, showContent or showRetry.
        binding.retrySection.setOnRetryButtonClickListener { presenter.onRetry() }
        // Called last so that any immediate callbacks find the binding and all listeners already
        // set.
        presenter.onAttach()
    }

    /**
     * A null type shows the dimmed "pick one" label. restoreContentColor undoes the dimming, so a
     * value set after a null is not left dim.
     */
    override fun setArtistType(artistType: ArtistType?) {
        if (artistType == null) {
            binding.firstInput.content.text = getString(R.string.label_pick_one)
            binding.firstInput.dimContent()
        } else {
            binding.firstInput.content.text = artistType.toString(requireContext())
            binding.firstInput.restoreContentColor()
        }
    }

    /**
     * A chosen date is shown through LocalDate.toString, in ISO yyyy-MM-dd form.
     */
    override fun setDate(date: LocalDate?) {
        if (date == null) {
            binding.secondInput.content.text = getString(R.string.label_pick_one)
            binding.secondInput.dimContent()
        } else {
            binding.secondInput.content.text = date.toString()
            binding.secondInput.restoreContentColor()
        }
    }

    /**
     * A null mode is displayed as HIDDEN and, unlike the other inputs, is not dimmed.
     */
    override fun setPrivacy(privacy: DateDisplayMode?) {
        if (privacy == null) {
            binding.thirdInput.content.text = DateDisplayMode.HIDDEN.toString(requireContext())
        } else {
            binding.thirdInput.content.text = privacy.toString(requireContext())
        }
    }

    /**
     * Only the discard action has a button, so dismissing the dialog keeps the user editing.
     */
    override fun showDiscardWarning() {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.dialog_discard_profile_content))
            .setPositiveButton(getString(R.string.dialog_action_discard)) { _, _ ->
                presenter.onDiscardDialogConfirmed()
            }
            .create()
            .show()
    }

    /**
     * The button has a null listener, so it only dismisses the dialog and the form stays open.
     */
    override fun showUploadError(error: UploadArtistProfileError) {
        AlertDialog.Builder(requireContext())
            .setMessage(error.toString(requireContext()))
            .setPositiveButton(R.string.dialog_save, null)
            .create()
            .show()
    }

    override fun showToast(error: String) {
        ToastCompat.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    /**
     * The callback is disabled first. Otherwise the replayed back press would reach
     * handleOnBackPressed and call validateInput again instead of leaving.
     */
    override fun closeScreen() {
        backCallback.isEnabled = false
        baseActivity.onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Each of the three state methods shows exactly one of progress, retry or profile section, and
     * the done button appears only with content.
     */
    override fun showLoading() {
        binding.progressBar.setVisible()
        binding.retrySection.setGone()
        binding.profileSection.setGone()
        binding.doneBtn.setGone()
    }

    override fun showRetry() {
        binding.progressBar.setGone()
        binding.retrySection.setVisible()
        binding.profileSection.setGone()
        binding.doneBtn.setGone()
    }

    override fun showContent() {
        binding.progressBar.setGone()
        binding.retrySection.setGone()
        binding.profileSection.setVisible()
        binding.doneBtn.setVisible()
    }
}
