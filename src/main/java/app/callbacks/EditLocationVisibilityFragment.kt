/*
 * Lets the user choose whether their location is hidden, using two radio buttons in a group and a
 * save button. Radio changes reach the presenter as a pending value through
 * VisibilityRadioListener, and the bottom button asks the presenter to save. The presenter answers
 * through the VisibilityView methods: setVisibility checks a radio, and closeWithResult passes any
 * changed choice to the parent fragment manager and pops the page. The presenter is attached in
 * onViewCreated, seeded from the arguments, and detached in onDestroyView.
 */
package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.binding.PageToolbarBinding
import app.presenter.ToggleStateContract
import app.util.applyStatusBarPadding
import com.google.android.material.appbar.MaterialToolbar
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EditLocationVisibilityFragment : HiltEditLocationVisibilityFragmentBase(), VisibilityView {

    @Inject
    lateinit var presenter: ToggleStateContract

    private var binding by LifecycleAwareViewBinding<PageToolbarBinding>(null)

    override fun getScreenName(): String = "Edit location visibility"

    override fun onFragmentStart() = Unit

    override fun setVisibility(isHidden: Boolean) {
        // When isHidden is true, the don't-show radio (firstRadio) is checked; when false, the
        // show radio is. Once the group listener is registered, checking a radio here is also
        // reported back to the presenter as a pending value.
        if (isHidden) {
            binding.firstRadio.isChecked = true
        } else {
            binding.secondRadio.isChecked = true
        }
    }

    /**
     * A changed choice goes to the profile editor under REQUEST_KEY_EDIT_LOCATION_VISIBILITY
     * (KEY_HIDE_LOCATION), then the page closes.
     */
    override fun closeWithResult(hideLocation: Boolean?) {
        // A null argument means nothing changed, so no result is sent and the page simply closes.
        hideLocation?.let {
            parentFragmentManager.setFragmentResult("REQUEST_KEY_EDIT_LOCATION_VISIBILITY", bundleOf("KEY_HIDE_LOCATION" to it))
        }
        navigateBack()
    }

    /** Leaves the page, so the screen that opened it shows again. */
    private fun navigateBack() {
        parentFragmentManager.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_edit_location_visibility, container, false)
        // Binds each required child view; the last id tried is reported if one is missing
        var id = R.id.bottom_button
        val bottomButton = ViewBindings.findChildViewById<PageBottomButton>(view, id)
        if (bottomButton != null) {
            id = R.id.dont_show_radio
            val firstRadio = ViewBindings.findChildViewById<RadioButton>(view, id)
            if (firstRadio != null) {
                id = R.id.radio_group
                val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, id)
                if (radioGroup != null) {
                    id = R.id.show_radio
                    val secondRadio = ViewBindings.findChildViewById<RadioButton>(view, id)
                    if (secondRadio != null) {
                        id = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id)
                        if (toolbar != null) {
                            // The cast throws ClassCastException if the root of the inflated
                            // layout is not a ConstraintLayout.
                            binding = PageToolbarBinding(
                                view as ConstraintLayout,
                                bottomButton,
                                firstRadio,
                                radioGroup,
                                secondRadio,
                                toolbar
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            // The status bar padding goes on the toolbar rather than the root, so only the top bar
            // is pushed clear of the status bar.
            baseActivity.applyStatusBarPadding(this)
            setNavigationOnClickListener { closePage() }
        }
        // The listener receives the fragment itself, so it can reach the presenter when the
        // checked radio changes.
        binding.radioGroup.setOnCheckedChangeListener(VisibilityRadioListener(this))
        binding.bottomButton.setOnClickListener { presenter.saveChanges() }

        presenter.onAttach()

        // Without arguments, the page closes at once instead of starting from a default. With
        // arguments, getBoolean returns false if the key is absent.
        if (arguments != null) {
            presenter.setSavedValue(requireArguments().getBoolean(KEY_HIDE_LOCATION))
        } else {
            navigateBack()
        }
    }

    companion object {
        /**
         * This is the argument key for the starting value; the result in closeWithResult goes out
         * under a separate literal key.
         */
        const val KEY_HIDE_LOCATION = "INIT_HIDE_LOCATION"
    }
}
