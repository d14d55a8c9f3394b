/*
 * Runs the phone verification screen, passing user input to an injected PhoneVerifyPresenter and
 * exposing PhoneVerifyView callbacks for screen updates. In onCreate it reads the country code,
 * the phone number and an optional SNSAuthUser from the arguments. The binding is inflated in
 * onCreateView and wired in onViewCreated. The presenter is attached at the end of onViewCreated
 * and detached in onDestroyView. Each finish method sets a result on the host activity and
 * finishes it.
 */
package app.phoneverify2

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.phoneverify.PhoneVerifyPresenter
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentPhoneVerifyBinding
import com.lorvinix.lorvinix.model.domain.SNSAuthUser
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PhoneVerifyFragment : HostFragment(), PhoneVerifyView {


    @Inject lateinit var presenter: PhoneVerifyPresenter

    /**
     * Assigned in onCreateView; the other members read the views through it.
     */
    private var binding: FragmentPhoneVerifyBinding by LifecycleAwareViewBinding(null)

    // region arguments

    private lateinit var countryCode: String
    /**
     * Set from the arguments in onCreate; if the value is missing, finishCancelled is called
     * instead.
     */
    private lateinit var phoneNumber: String
    /**
     * Null when the argument is absent; it is passed to submitVerify as it is.
     */
    private var snsAuthUser: SNSAuthUser? = null

    // endregion

    override fun getScreenName(): String = "Verify phone"

    override fun trackScreen() {}

    override fun showImage(image: String) {
        binding.coverImage.setImageURI(image)
    }

    // region Screen flow


    override fun finishVerified() {
        requireHostActivity().apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


    override fun finishCancelled() {
        requireHostActivity().apply {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The let block ends in an assignment and so yields Unit, so the elvis branch runs only
        // when the arguments or the key are null.
        arguments?.getString(ARGS_COUNTRY_CODE)?.let {
            countryCode = it
        } ?: finishCancelled()

        arguments?.getString(ARGS_PHONE)?.let {
            phoneNumber = it
        } ?: finishCancelled()


        // Unlike the other two arguments, a missing value here does not end the screen.
        snsAuthUser = arguments?.getParcelable(ARGS_SNS_AUTH_USER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPhoneVerifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the presenter.onAttach call at the end of onViewCreated.
        presenter.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarBinding = binding.includedForm
        toolbarBinding.secondaryToolbar.run {
            setNavigationOnClickListener { requireHostActivity().onBackPressed() }
            requireHostActivity().applyStatusBarPadding(this)
            setTitle(getString(R.string.phone_verification_fragment_title))
        }

        // Formats the phone number into the message, so phoneNumber must already be set from the
        // arguments.
        binding.errorText.text = getString(R.string.phone_verification_error_verifycode, phoneNumber)

        presenter.bindPhoneInput(binding.phoneBindingSMSCodeText)

        binding.saveButton.setOnClickListener {
            // Reads the entered code when the button is clicked and sends it with the stored
            // arguments.
            presenter.submitVerify(countryCode, phoneNumber, binding.phoneBindingSMSCodeText.text.toString(), snsAuthUser)
        }
        // The count text resends the verification code to the same number.
        binding.countText.setOnClickListener { presenter.sendVerifyCode(countryCode, phoneNumber) }
        // The label text finishes with RESULT_OK, and the edit button finishes with
        // RESULT_CANCELED.
        binding.labelText.setOnClickListener { finishWithBinding() }
        binding.editButton.setOnClickListener { finishCancelled() }

        // Attached only after the input and click listeners are bound.
        presenter.onAttach()
    }


    /**
     * Sets the same result as finishVerified.
     */
    override fun finishWithBinding() {
        requireHostActivity().apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    // endregion

    // region View

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.saveButton.isEnabled = enabled
    }

    override fun hideError() {
        setGone(binding.errorHint)
    }


    /**
     * Makes the hint visible, then sets its text.
     */
    override fun showError(message: String) {
        setVisible(binding.errorHint)
        binding.errorHint.text = message
    }

    override fun setProgressVisible(visible: Boolean) {
        setVisibleState(binding.phoneBindingValidateButtonProgressbar, visible)
    }

    // endregion

    companion object {
        // argument keys
        private const val ARGS_COUNTRY_CODE = "COUNTRY_CODE"
        /**
         * The phone key's string differs from its constant name.
         */
        private const val ARGS_SNS_AUTH_USER = "ARGS_SNS_AUTH_USER"
        private const val ARGS_PHONE = "PHONE_NUMBER"
    }
}
