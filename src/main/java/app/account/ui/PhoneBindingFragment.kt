/*
 * Collects a phone number through a country-code picker and checks it as the user types. A valid
 * number goes to the presenter, which decides which follow-up fragment opens with the country
 * code, the number and the social-login user. onCreate reads that user and starts the presenter's
 * captcha setup. onCreateView binds each required child view by hand. onViewCreated wires the
 * toolbar, links the picker to the phone field, adds the watcher, sets up both buttons and
 * attaches the presenter. The presenter answers through the overrides below for loading, enabled
 * state, errors, the avatar and navigation, and onDestroyView detaches it.
 */
package app.account.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.PhoneVerifyBinding
import app.binding.ToolbarContainerBinding
import app.phoneverify2.PhoneVerifyFragment
import app.support.StatusBarWorkaround
import app.torvevo.SoldeDexFragment
import app.util.addFragment
import app.util.applyStatusBarPadding
import app.util.setHidden
import app.util.setVisible
import app.util.setVisibleState
import app.ui.listener2.ReloadListener
import app.view2.ClapCardActions
import cellphone.CellphoneChangeContract
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.SNSAuthUser
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.EditingInputPhone
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PhoneBindingFragment : HiltFragment(), ClapCardActions, ReloadListener {

    @Inject
    lateinit var presenter: CellphoneChangeContract

    override fun getScreenName(): String = "Register phone"

    override fun onFragmentStart() {}

    /**
     * Assigned only in onCreateView, so every method that reads it needs a live view.
     */
    private var binding: PhoneVerifyBinding by LifecycleAwareViewBinding(null)
    /**
     * A single instance is kept so onReloadRequested can remove the exact listener that
     * onViewCreated added.
     */
    private val phoneWatcher = PhoneTextWatcher()
    /**
     * Read from the arguments in onCreate and copied unchanged into both follow-up fragments'
     * bundles. It stays null when the argument is absent.
     */
    var snsAuthUser: SNSAuthUser? = null

    fun showImage(image: String) {
        binding.avatarImage.setImageURI(image)
    }

    /** The presenter hands over the signed-in user's avatar. */
    override fun showTitle(title: String) = showImage(title)

    /** A message the presenter reports (a failed captcha or request) shows as the error hint. */
    override fun showUrl(url: String) = showError(url)

    /**
     * This opens PhoneVerifyFragment with the picker's country code, the given number and the
     * social-login user, in the shared fragment container.
     */
    override fun showDescription(cellPhone: String) {
        val fragment = PhoneVerifyFragment()
        fragment.arguments = Bundle().apply {
            // The country code is read from the picker when the fragment opens, not when the
            // number was submitted.
            putString("COUNTRY_CODE", binding.phoneInput.countryCodePicker.selectedCountryCode)
            putString("PHONE_NUMBER", cellPhone)
            putSerializable(ARGS_SNS_AUTH_USER, snsAuthUser)
        }
        addFragment(requireBaseActivity(), R.id.fragment_container, fragment)
    }

    /**
     * This is the same bundle as showDescription, but it opens SoldeDexFragment instead.
     */
    override fun showImageUrl(cellPhone: String) {
        val fragment = SoldeDexFragment()
        fragment.arguments = Bundle().apply {
            putString("COUNTRY_CODE", binding.phoneInput.countryCodePicker.selectedCountryCode)
            putString("PHONE_NUMBER", cellPhone)
            putSerializable(ARGS_SNS_AUTH_USER, snsAuthUser)
        }
        addFragment(requireBaseActivity(), R.id.fragment_container, fragment)
    }

    fun showError(message: String) {
        setVisible(binding.errorHint)
        binding.errorHint.text = message
    }

    override fun setLoading(loading: Boolean) {
        binding.phoneBindingSendButtonProgressbar.setVisibleState(loading)
    }

    override fun setEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    /**
     * Undoes the picker registration and the watcher from onViewCreated. After this, edits no
     * longer revalidate the number or change the submit button.
     */
    override fun onReloadRequested() {
        binding.phoneInput.countryCodePicker.deregisterCarrierNumberEditText()
        binding.phoneInput.phoneInput.removeTextChangedListener(phoneWatcher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves snsAuthUser null, and that null is then stored under the same
        // key in the next fragment's bundle.
        snsAuthUser = arguments?.getSerializable(ARGS_SNS_AUTH_USER) as SNSAuthUser?

        presenter.initCaptcha(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_phone_binding, container, false)
        // Binds the required child views; the first one missing is reported by its resource name
        var missingId = R.id.error_hint
        val errorHint = ViewBindings.findChildViewById<TextView>(view, R.id.error_hint)
        if (errorHint != null) {
            missingId = R.id.submit_button
            val submitButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.submit_button)
            if (submitButton != null) {
                missingId = R.id.phone_input
                val phoneInput = ViewBindings.findChildViewById<EditingInputPhone>(view, R.id.phone_input)
                if (phoneInput != null) {
                    missingId = R.id.cancel_button
                    val cancelButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancel_button)
                    if (cancelButton != null) {
                        missingId = R.id.phone_binding_send_button_progressbar
                        val progressbar =
                            ViewBindings.findChildViewById<ProgressBar>(view, R.id.phone_binding_send_button_progressbar)
                        if (progressbar != null) {
                            missingId = R.id.phone_binding_title
                            // The title is only checked for presence and is not stored in the
                            // binding.
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.phone_binding_title) != null) {
                                missingId = R.id.included_toolbar
                                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.included_toolbar)
                                if (toolbarView != null) {
                                    // The included toolbar gets its own binding, which
                                    // onViewCreated reaches through includedBinding.
                                    val includedToolbar = ToolbarContainerBinding.bind(toolbarView)
                                    missingId = R.id.avatar_image
                                    val avatarImage =
                                        ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.avatar_image)
                                    if (avatarImage != null) {
                                        binding = PhoneVerifyBinding(
                                            view as ConstraintLayout, errorHint, submitButton, phoneInput,
                                            cancelButton, progressbar, includedToolbar, avatarImage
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
        // Reached when any lookup fails. missingId was set just before that lookup, so a layout
        // without avatar_image reports that id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resize mode lets the window shrink for the soft keyboard, so the input and buttons stay
        // in view.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding.includedToolbar.includedBinding.toolbar.apply {
            setNavigationOnClickListener { activity?.onBackPressed() }
            applyStatusBarPadding(requireBaseActivity(), this)
            setTitle(getString(R.string.simple_toolbar_title_phone_binding))
            StatusBarWorkaround.applyTo(activity)
        }

        // Posting delays the root view's focus request until the queued message runs, after the
        // current setup work.
        binding.phoneInput.phoneInput.post { view.requestFocus() }

        presenter.onAttach()
        // Once the phone field is registered, the picker can build fullNumber and
        // isValidFullNumber from the selected country and the typed digits. Both the watcher and
        // the submit button rely on these.
        binding.phoneInput.countryCodePicker.registerCarrierNumberEditText(binding.phoneInput.phoneInput)

        binding.phoneInput.phoneInput.addTextChangedListener(phoneWatcher)

        binding.cancelButton.setOnClickListener {
            activity?.finish()
        }

        binding.submitButton.setOnClickListener {
            // For example, with code 44 and full number 441234567890, the presenter receives
            // ("44", "1234567890").
            val fullNumber = binding.phoneInput.countryCodePicker.fullNumber
            if (binding.phoneInput.countryCodePicker.isValidFullNumber()) {
                // The calling code goes beside the national number, which the full number starts with.
                val countryCode = binding.phoneInput.countryCodePicker.selectedCountryCode
                presenter.submitPhoneNumber(countryCode, fullNumber.removePrefix(countryCode))
            } else {
                // An invalid number never reaches the presenter; only the error hint changes.
                showError(getString(R.string.error_cellphone_invalid))
            }
        }
    }

    /**
     * This re-checks the full number after every edit. A valid number hides the error hint, and
     * anything else shows the invalid-number message. It also passes the result to setEnabled,
     * which toggles only the submit button.
     */
    private inner class PhoneTextWatcher : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val isValidFullNumber = binding.phoneInput.countryCodePicker.isValidFullNumber()
            // The submit button stays disabled until the picker accepts the full number, and it
            // turns off again as soon as an edit makes the number invalid.
            setEnabled(isValidFullNumber)
            if (isValidFullNumber) {
                setHidden(binding.errorHint)
            } else {
                showError(getString(R.string.error_cellphone_invalid))
            }
        }

        /**
         * Only the text after an edit matters, so the other two callbacks do nothing.
         */
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    companion object {
        /**
         * The same key reads the user out of this fragment's arguments and stores it in the next
         * fragment's bundle.
         */
        private const val ARGS_SNS_AUTH_USER = "ARGS_SNS_AUTH_USER"
    }
}
