/*
 * Screen for creating a fans invitation. It builds its binding by hand, looking up each required
 * child view and failing on the first one that is missing. It then wires the title field, the
 * max-count field and the enable switch so that every change is pushed into the injected
 * presenter. The presenter answers through the CreateFansInvitationView callbacks: it toggles the
 * submit button, shows or clears the max-count field, and, once an invitation exists, hands it
 * back through onInvitationCreated. The binding must be set in onCreateView before onViewCreated
 * touches it, and the presenter is attached in onViewCreated and detached in onDestroyView.
 */
package app.studio.fans

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.InvitationLinks
import com.lorvinix.lorvinix.view.widget.ListTextTitle
import dagger.hilt.android.AndroidEntryPoint
import app.binding.EditFormBinding3
import tornetro.FansInvitationView
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import javax.inject.Inject

@AndroidEntryPoint
class CreateFansInvitationFragment :
    Hilt_CreateFansInvitationFragment(), CreateFansInvitationView {

    @Inject
    internal lateinit var presenter: FansInvitationView

    lateinit var binding: EditFormBinding3

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_fans_create, container, false)
        // id always holds the view currently being looked up, so the exception below names the
        // first missing one; for example, if only the toolbar is absent, id ends as R.id.toolbar.
        var id = R.id.submit_button
        val submitButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.submit_button)
        if (submitButton != null) {
            id = R.id.invitation_max_count
            val invitationMaxCount = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.invitation_max_count)
            if (invitationMaxCount != null) {
                id = R.id.second_input
                val secondInput = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.second_input)
                if (secondInput != null) {
                    id = R.id.title_item
                    val titleItem = ViewBindings.findChildViewById<ListTextTitle>(view, R.id.title_item)
                    if (titleItem != null) {
                        id = R.id.enable_switch
                        val enableSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.enable_switch)
                        if (enableSwitch != null) {
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                            if (toolbar != null) {
                                // The cast requires the layout root to be a LinearLayoutCompat;
                                // any other root throws ClassCastException instead of the
                                // missing-view error.
                                binding = EditFormBinding3(
                                    view as LinearLayoutCompat, submitButton, invitationMaxCount,
                                    secondInput, titleItem, enableSwitch, toolbar
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onAttach()

        applyStatusBarPadding(requireBaseActivity(), binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }

        // The max-count field starts hidden; only focusMaxCount makes it visible again.
        binding.invitationMaxCount.setGone()
        binding.invitationMaxCount.addTextChangedListener(maxCountWatcher)

        // The span runs from 0 to 1, so only the leading asterisk is orange and the hint text
        // keeps its normal color.
        binding.titleItem.text = SpannableString("* ${getString(R.string.fans_create_title_hint)}")
            .apply {
                setSpan(
                    ForegroundColorSpan(binding.titleItem.resources.getColor(R.color.bright_orange)), 0, 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        binding.secondInput.addTextChangedListener(titleWatcher)
        // The watcher is already registered, so setting the example text immediately sends it to
        // the presenter through setName, before the user types anything.
        binding.secondInput.setText(R.string.fans_create_title_example)
        // isChecked is read inside the click handler, after the switch has flipped, so the
        // presenter receives the new state.
        binding.enableSwitch.setOnClickListener {
            if (binding.enableSwitch.isChecked) {
                presenter.setEnable(true)
            } else {
                presenter.setEnable(false)
            }
        }

        // Submit passes no values; the presenter builds the invitation from what the watchers and
        // the switch have already pushed to it.
        binding.submitButton.setOnClickListener { presenter.createInvitation() }
    }

    override fun disableSubmit() {
        binding.submitButton.isEnabled = false
    }

    override fun enableSubmit() {
        binding.submitButton.isEnabled = true
    }

    override fun focusMaxCount() {
        binding.invitationMaxCount.setVisible()
    }

    override fun clearMaxCount() {
        binding.invitationMaxCount.setGone()
        // Clearing the text fires maxCountWatcher, so the presenter also receives an empty max
        // count.
        binding.invitationMaxCount.text = null
    }

    override fun onInvitationCreated(invitation: InvitationLinks) {
        // The parent must listen under this exact request key and read the invitation back under
        // KEY_NEW_INVITE_LINK; bundleOf rejects values that are not a type a Bundle can hold.
        parentFragmentManager.setFragmentResult(
            "REQUEST_KEY_CREATE_INVITE_LINK",
            bundleOf("KEY_NEW_INVITE_LINK" to invitation)
        )
        closeScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
        // The same watcher objects are re-added if the view is created again, so removing them
        // here keeps a new view from getting duplicate callbacks.
        binding.invitationMaxCount.removeTextChangedListener(maxCountWatcher)
        binding.secondInput.removeTextChangedListener(titleWatcher)
    }

    override fun getScreenName(): String = "Studio create fans invitation"

    override fun onFragmentStart() {

    }

    /**
     * Every edit, including one that leaves the field empty, forwards the raw text; any parsing or
     * validation is left to the presenter.
     */
    private val maxCountWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            presenter.setMaxCount(s.toString())
        }
    }

    /**
     * Forwards the whole title text after each edit, including the programmatic setText in
     * onViewCreated.
     */
    private val titleWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            presenter.setName(s.toString())
        }
    }
}
