/*
 * Drives a verification screen whose state is set from outside through the SoldeDexView callbacks.
 * onCreate reads the country code, phone number and optional social-login user from the arguments.
 * onCreateView builds the binding by hand, and onViewCreated wires the toolbar, attaches the
 * presenter and asks it for a code. After that, presenter callbacks switch the ViewFlipper between
 * child 0 (loading), child 1 (phone verify) and child 2 (send code). The screen ends by setting
 * RESULT_OK or RESULT_CANCELED on the host activity and finishing it.
 */
package app.torvevo

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.binding.FragmentSoldeDexBinding
import app.binding.ToolbarContainerBinding
import app.core.SessionManager
import app.soldedex.SoldeDexContract
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.SNSAuthUser
import com.lorvinix.lorvinix.model.domain.TwoWayCode
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Injected by Hilt; presenter and currentUserManager are usable only from onCreate on.
 */
@AndroidEntryPoint
class SoldeDexFragment : HostFragment(), SoldeDexView {

    /**
     * Bundle keys the caller must use when filling this fragment's arguments.
     */
    companion object {
        private const val ARGS_COUNTRY_CODE = "COUNTRY_CODE"
        private const val ARGS_PHONE_NUMBER = "PHONE_NUMBER"
        private const val ARGS_SNS_AUTH_USER = "ARGS_SNS_AUTH_USER"
    }

    @Inject
    lateinit var presenter: SoldeDexContract

    @Inject
    lateinit var currentUserManager: SessionManager

    /**
     * Both are set in onCreate and read again whenever a state is shown or a code is sent.
     */
    private lateinit var countryCode: String
    private lateinit var phoneNumber: String
    /**
     * Stays null when the caller passed no user; it is forwarded to the presenter as is.
     */
    private var snsAuthUser: SNSAuthUser? = null

    /**
     * Assigned only at the end of a successful onCreateView, so views can be touched from
     * onViewCreated on.
     */
    private var binding: FragmentSoldeDexBinding by LifecycleAwareViewBinding(null)

    // <editor-fold desc="Lifecycle">

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there are no arguments or the key is missing, onBackPressedFallback runs and onCreate
        // returns at once, leaving the later fields unassigned.
        countryCode = arguments?.getString(ARGS_COUNTRY_CODE) ?: run {
            onBackPressedFallback()
            return
        }

        phoneNumber = arguments?.getString(ARGS_PHONE_NUMBER) ?: run {
            onBackPressedFallback()
            return
        }

        // Optional, so a missing value is kept as null rather than ending the screen.
        snsAuthUser = arguments?.getParcelable(ARGS_SNS_AUTH_USER)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_solde_dex, container, false)
        // Holds the ID of the view last looked up, so that if the block is left early the
        // exception names that view.
        var id = R.id.btnCancel
        // Looks up every required child view; the first missing one ends the binding
        run bind@{
            val btnCancel = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@bind
            id = R.id.btnSend
            val btnSend = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@bind
            id = R.id.countdownText
            val countdownText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.soldeDexTextView
            // Looked up only to check it is present; the binding does not keep a reference to it.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.ivResendUserImage
            val ivResendUserImage = ViewBindings.findChildViewById<SimpleDraweeView>(view, id) ?: return@bind
            id = R.id.btnResend
            val btnResend = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@bind
            id = R.id.soldeDexTextView2
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.soldeDexTextView3
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.soldeDexTextView4
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.soldeDexTextView5
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.soldeDexTextView6
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.viewFlipper
            val viewFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, id) ?: return@bind
            id = R.id.statusText
            val statusText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.ivUserImage
            val ivUserImage = ViewBindings.findChildViewById<SimpleDraweeView>(view, id) ?: return@bind
            id = R.id.tvTitleDetailPhone
            val tvTitleDetailPhone = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tvTitleDetail
            val tvTitleDetail = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.soldeDexToolbarView
            val toolbarView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            // The toolbar is an included layout with its own binding, reached later through
            // topParent.toolbarContainer.
            val topParent = ToolbarContainerBinding.bind(toolbarView)
            id = R.id.userAvatarImageView
            val ivLoadingUserImage = ViewBindings.findChildViewById<SimpleDraweeView>(view, id) ?: return@bind
            id = R.id.tvCodeExpiry
            val tvCodeExpiry = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tvCode
            val tvCode = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.verificationInfoGroup
            val verificationInfoGroup = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.verificationLoadingProgressBar
            val verificationLoadingProgressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@bind

            // Casts the inflated root, so the layout's root element must be a ConstraintLayout.
            binding = FragmentSoldeDexBinding(
                view as ConstraintLayout,
                btnCancel, btnSend, countdownText, ivResendUserImage, btnResend,
                viewFlipper, statusText, ivUserImage, tvTitleDetailPhone, tvTitleDetail, topParent,
                ivLoadingUserImage, tvCodeExpiry, tvCode, verificationInfoGroup, verificationLoadingProgressBar
            )
            return binding.root
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/entry form.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the countdown restarts after the screen returns to the
        // foreground.
        presenter.startCountdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.topParent.toolbarContainer.toolbar) {
            setNavigationOnClickListener { requireActivity().onBackPressed() }
            hostActivity().applyStatusBarPadding(this)
            title = getString(R.string.two_way_verify_title)
        }

        // Each new view attaches the presenter, passes it the user, then requests a code;
        // onDestroyView detaches it again.
        presenter.onAttach()
        presenter.setSnsAuthUser(snsAuthUser)
        presenter.requestCode(countryCode, phoneNumber)
    }

    // </editor-fold>

    // <editor-fold desc="SoldeDexView">

    override fun onSuccess() {
        hostActivity().setResult(Activity.RESULT_OK)
        hostActivity().finish()
    }

    override fun onCancel() = cancelAndFinish()

    /**
     * Swaps the progress bar for the info group and fills in the code, target and expiry.
     */
    override fun showTwoWayCode(code: TwoWayCode) {
        binding.verificationInfoGroup.setVisible()
        binding.verificationLoadingProgressBar.setGone()

        binding.tvCode.text = code.twoWayCode.toString()
        binding.tvTitleDetail.text = code.target

        // ttl is divided by 60 for the message, e.g. a ttl of 300 shows 5.
        val ttlMinutes = code.ttl / 60
        binding.tvCodeExpiry.text = getString(R.string.two_way_verify_countdown, ttlMinutes)
    }

    override fun showPhoneVerifyState(verifyCode: String) {
        with(binding) {
            ivUserImage.setImageURI(currentUserManager.getCurrentUser()?.profile?.image)

            // With country code 1 and number 5550100 this gives +15550100, which is then located
            // inside the formatted message.
            val phoneZone = "+$countryCode$phoneNumber"
            val text = getString(R.string.verify_code_sent, phoneZone)
            val spannable = SpannableString(text)
            // indexOf returns -1 if the localized string does not contain the number, and then the
            // text is shown without the colored span.
            val start = text.indexOf(phoneZone)
            if (start >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.textColorLink)),
                    start,
                    phoneZone.length + start,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tvTitleDetailPhone.text = spannable

            // Child 1 is the phone verify page; the listener below is reset each time this state
            // is shown.
            viewFlipper.displayedChild = 1

            // Uses the overload that takes the number explicitly, whereas the resend button calls
            // the one without arguments.
            btnSend.setOnClickListener { presenter.sendTwoWayCode(countryCode, phoneNumber) }
        }
    }

    override fun showSendCodeState() {
        binding.ivResendUserImage.setImageURI(currentUserManager.getCurrentUser()?.profile?.image)
        // Child 2 holds the resend button that asks the presenter for a new code.
        binding.viewFlipper.displayedChild = 2
        binding.btnResend.setOnClickListener { presenter.sendTwoWayCode() }
    }

    override fun showResendingState() {
        // Reuses child 0 but hides the code details and status, leaving only the progress bar and
        // the cancel button visible.
        binding.viewFlipper.displayedChild = 0
        binding.ivLoadingUserImage.setImageURI(currentUserManager.getCurrentUser()?.profile?.image)

        binding.verificationInfoGroup.setGone()
        binding.verificationLoadingProgressBar.setVisible()

        binding.statusText.setGone()
        binding.countdownText.setGone()

        // Cancelling here ends the activity with RESULT_CANCELED, the same as onCancel.
        binding.btnCancel.setOnClickListener { cancelAndFinish() }
    }

    override fun showLoadingState() {
        // Only flips the page; visibility inside child 0 stays as the last state left it.
        binding.viewFlipper.displayedChild = 0
    }

    override fun showCountdown(timeString: String) {
        binding.countdownText.text = timeString
    }

    override fun hideCountdown() {
        binding.countdownText.setGone()
    }

    override fun hideStatusAndCountdown() {
        binding.statusText.setVisible()
        binding.countdownText.setVisible()
    }

    /**
     * When the code expires, the timer text is hidden and the resend page is shown.
     */
    override fun onCountdownFinished() {
        hideCountdown()
        showSendCodeState()
    }

    // </editor-fold>

    override fun getScreenName(): String =
        "Two way verify"

    /**
     * Deliberately empty: this screen has nothing to do for this callback.
     */
    override fun onEmptyAction() { /* Nothing */
    }

    /**
     * Shared by onCancel and the cancel button, so both end the host activity the same way.
     */
    fun cancelAndFinish() {
        hostActivity().setResult(Activity.RESULT_CANCELED)
        hostActivity().finish()
    }
}
