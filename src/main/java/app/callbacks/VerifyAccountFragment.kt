/*
 * Shows three verification rows and routes each tap to the injected presenter, which is attached
 * and asked for the current status in onViewCreated. The setXVerified methods switch a row between
 * the verified text in normal style and the highlighted not-verified text. Pairings cross names:
 * the nameIcon row calls onWechatClick and is set by setPhoneVerified, while the phoneIcon row
 * calls updatePhoneButton and is set by setWechatVerified. Only the email row matches its names.
 * The remaining view methods start the phone or mail binding activities, or add a fragment to the
 * host's main_container.
 */
package app.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.binding.IconFormRowBinding
import app.binding.ToolbarContainerBinding
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.mailbinding.MailBindingActivity
import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity
import com.lorvinix.lorvinix.view.widget.EditingInputIcon
import dagger.hilt.android.AndroidEntryPoint
import app.presenter.VerificationContract
import app.util.addFragment
import app.util.applyStatusBarPadding
import javax.inject.Inject

@AndroidEntryPoint
class VerifyAccountFragment : HiltVerifyAccountFragmentBase(),
    VerifyAccountView {

    override fun getScreenName(): String = "Verify account"

    override fun onFragmentStart() {}

    private var binding by LifecycleAwareViewBinding<IconFormRowBinding>()

    @Inject
    lateinit var presenter: VerificationContract

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_verify_account, container, false)
        // The four lookups run in the order name_icon, common, phone_icon, email_icon, and the
        // exception names the first one missing.
        var missingId = R.id.name_icon
        val nameIcon = ViewBindings.findChildViewById<EditingInputIcon>(view, R.id.name_icon)
        if (nameIcon != null) {
            missingId = R.id.common
            val common = ViewBindings.findChildViewById<View>(view, R.id.common)
            if (common != null) {
                val st = ToolbarContainerBinding.bind(common)
                missingId = R.id.phone_icon
                val phoneIcon = ViewBindings.findChildViewById<EditingInputIcon>(view, R.id.phone_icon)
                if (phoneIcon != null) {
                    missingId = R.id.email_icon
                    val emailIcon = ViewBindings.findChildViewById<EditingInputIcon>(view, R.id.email_icon)
                    if (emailIcon != null) {
                        // Arguments are passed by position, and emailIcon and phoneIcon share the
                        // EditingInputIcon type. Swapping them here would still compile but would
                        // bind the wrong rows.
                        binding = IconFormRowBinding(view as LinearLayout, nameIcon, st, emailIcon, phoneIcon)
                        return binding.root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Matches onAttach in onViewCreated, so the presenter stays attached only while the view
        // exists.
        presenter.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerBlock.includedBinding.root.title = getString(R.string.common_verify_email)

        hostActivity().applyStatusBarPadding(binding.headerBlock.root)

        binding.headerBlock.includedBinding.root.setNavigationOnClickListener {
            // The tap is ignored while the fragment is hidden, so a hidden copy under another page
            // cannot trigger a back press.
            if (!isHidden) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        binding.emailIcon.setOnClickListener {
            presenter.showEmailState()
        }

        binding.phoneIcon.setOnClickListener {
            presenter.updatePhoneButton()
        }

        binding.nameIcon.setOnClickListener {
            presenter.onWechatClick()
        }

        presenter.onAttach()
        // The status request comes after onAttach and after every listener is set, so any
        // verified-state callbacks it triggers find the binding in place.
        presenter.updateVerificationStatus()
    }

    override fun openPhoneBinding() {
        // Starts the phone binding activity from the host activity; no result is requested back.
        startActivity(Intent(hostActivity(), PhoneBindingActivity::class.java))
    }

    override fun openMailBinding() {
        startActivity(Intent(hostActivity(), MailBindingActivity::class.java))
    }

    override fun setPhoneVerified(isVerified: Boolean) {
        if (isVerified) {
            binding.nameIcon.value.text = getString(R.string.common_verified2)
            binding.nameIcon.setDescriptionNormal()
        } else {
            binding.nameIcon.value.text = getString(R.string.account_not_verified_yet)
            binding.nameIcon.setDescriptionHighlight()
        }
    }

    override fun setMailVerified(isVerified: Boolean) {
        if (isVerified) {
            binding.emailIcon.value.text = getString(R.string.common_verified2)
            binding.emailIcon.setDescriptionNormal()
        } else {
            binding.emailIcon.value.text = getString(R.string.account_not_verified_yet)
            binding.emailIcon.setDescriptionHighlight()
        }
    }

    override fun showPhoneVerifyDialog() {
        // Opens UserEditFragment over the host's main_container as a full fragment rather than as
        // a dialog.
        val profileFragment = UserEditFragment()
        hostActivity().addFragment(R.id.main_container, profileFragment)
    }

    override fun setWechatVerified(isVerified: Boolean) {
        if (isVerified) {
            binding.phoneIcon.value.text = getString(R.string.common_verified2)
            binding.phoneIcon.setDescriptionNormal()
        } else {
            binding.phoneIcon.value.text = getString(R.string.account_not_verified_yet)
            binding.phoneIcon.setDescriptionHighlight()
        }
    }

    override fun showMailVerifyDialog() {
        // Adds PhoneVerificationFragment, not a mail screen, to main_container.
        val mailVerificationFragment = PhoneVerificationFragment.newInstance()
        hostActivity().addFragment(R.id.main_container, mailVerificationFragment)
    }

    companion object {

        fun newInstance(): VerifyAccountFragment = VerifyAccountFragment()
    }
}
