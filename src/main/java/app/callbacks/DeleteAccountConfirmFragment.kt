/*
 * Shows a delete-account confirmation page for one DeleteReason, which it reads from the arguments
 * that newInstance writes. onViewCreated asks the parent fragment to show a prompt, when that
 * parent is a MessageView. It then fills a list of help-article options for the reason and wires
 * the icon to a DeleteAccountClickListener. Picking an option opens its URL in
 * HybridWebViewActivity, while the AccountNavigator methods stack child fragments over this page.
 * The enum order is shared state: ordinals travel through the arguments and, plus one, to the
 * click listener.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.OptionAdapter
import app.presenter.DeleteAccountView
import app.util.addChildFragment
import app.util.setGone
import app.util.setVisible
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentDeleteAccountConfirmBinding
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeleteAccountConfirmFragment : HiltDeleteAccountConfirmFragment(), AccountNavigator, OptionAdapter.OptionListener {

    @Inject
    lateinit var viewModel: DeleteAccountView

    private var binding: FragmentDeleteAccountConfirmBinding by LifecycleAwareViewBinding(null)

    /**
     * Null when there is no parent fragment or the parent is not a MessageView. Every use is a
     * safe call, so in that case the prompt is simply not shown.
     */
    private var parentListener: MessageView? = null
    /**
     * Assigned inside the binding block of onViewCreated. The reason switch below submits lists to
     * it, so that assignment must run first.
     */
    private lateinit var helpCenterAdapter: OptionAdapter

    override fun getScreenName() = "Delete account confirm"
    override fun onFragmentStart() {
        //Do nothing
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentListener = parentFragment as? MessageView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeleteAccountConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * onViewCreated runs once per view, but hiding and showing keep the view. The prompt is
     * therefore shown again each time the page becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            parentListener?.showErrorMessage(R.string.account_confirm_type_delete)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parentListener?.showErrorMessage(R.string.account_confirm_type_delete)

        // Bundle.getInt returns 0 for a missing key, so OTHER is used only when there are no
        // arguments at all. A Bundle without the key gives 0, which is CHANGE_ACCOUNT.
        val reason =
            arguments?.getInt("ARG_DELETE_REASON") ?: DeleteReason.OTHER.ordinal

        binding.apply {
            list.layoutManager = LinearLayoutManager(hostContext(), RecyclerView.VERTICAL, false)
            list.adapter = OptionAdapter(this@DeleteAccountConfirmFragment).apply {
                helpCenterAdapter = this
            }

            // The server numbers the reasons from 1 in DeleteReason order (see the reasons page).
            icon.setOnClickListener(DeleteAccountClickListener(this@DeleteAccountConfirmFragment, reason + 1))
        }

        // The ordinal indexes entries directly, so a value outside 0..3 throws
        // IndexOutOfBoundsException. Each branch other than OTHER shows the help group, sets the
        // heading and submits pairs of string resource and URL. For example, FORGOT_PASSWORD
        // (ordinal 2) lists two articles and its icon listener gets 3.
        when (DeleteReason.entries[reason]) {
            DeleteAccountConfirmFragment.DeleteReason.CHANGE_ACCOUNT -> {
                binding.helpCenterViewGroup.setVisible()
                binding.text.text = getString(R.string.account_reason_option_change)
                helpCenterAdapter.submitList(
                    listOf(
                        R.string.account_reason_option_change_help1 to changeAccountHelpUrl,
                        R.string.account_reason_option_change_help2 to editProfileHelpUrl,
                        R.string.account_reason_option_change_help3 to changeEmailHelpUrl,
                    )
                )
            }

            DeleteAccountConfirmFragment.DeleteReason.NOT_SATISFIED -> {
                binding.helpCenterViewGroup.setVisible()
                binding.text.text = getString(R.string.account_reason_option_not_satisfied)
                helpCenterAdapter.submitList(
                    listOf(
                        R.string.account_reason_option_not_satisfied_help1 to helpCenterUrl,
                    )
                )
            }

            DeleteAccountConfirmFragment.DeleteReason.FORGOT_PASSWORD -> {
                binding.helpCenterViewGroup.setVisible()
                binding.text.text = getString(R.string.account_reason_option_forgot)
                helpCenterAdapter.submitList(
                    listOf(
                        R.string.account_reason_option_forgot_help1 to forgotPasswordHelpUrl,
                        R.string.account_reason_option_forgot_help2 to changePasswordHelpUrl
                    )
                )
            }

            // The heading text is left as laid out, and no options are submitted.
            DeleteAccountConfirmFragment.DeleteReason.OTHER -> {
                binding.helpCenterViewGroup.setGone()
            }
        }
    }

    override fun navigateToSupport() {
        // Over this page, in the container of the delete-account screen that holds it.
        this.addChildFragment(DeleteAccountFailFragment(), containerViewId = R.id.fragment_container)
    }

    /**
     * No container is passed, so addChildFragment's default container is used.
     */
    override fun navigateToDeleteReasons() {
        this.addChildFragment(DeleteAccountSuccessFragment())
    }

    /**
     * OptionAdapter calls this with the URL half of the chosen pair, which is passed on in the
     * BUNDLE_KEY_INITIAL_URL extra.
     */
    override fun onOptionSelected(address: String) {
        startActivity(Intent(hostContext(), HybridWebViewActivity::class.java).apply {
            putExtra("BUNDLE_KEY_INITIAL_URL", address)
        })
    }

    /**
     * Order is part of the contract, because ordinals are stored in the arguments and, plus one,
     * sent by the icon listener. Reordering or inserting entries changes both values for existing
     * reasons.
     */
    enum class DeleteReason {
        CHANGE_ACCOUNT,
        NOT_SATISFIED,
        FORGOT_PASSWORD,
        OTHER
    }

    companion object {
        /**
         * The general help page, offered only for NOT_SATISFIED.
         */
        private const val helpCenterUrl = "https://help.example/kb"

        // Help center articles offered for the account and login related delete reasons
        private const val forgotPasswordHelpUrl = "https://help.example/kb/articles/forgot-password"
        private const val changePasswordHelpUrl = "https://help.example/kb/articles/change-password"
        private const val changeAccountHelpUrl = "https://help.example/kb/articles/change-account"
        private const val editProfileHelpUrl = "https://help.example/kb/articles/edit-profile"
        private const val changeEmailHelpUrl = "https://help.example/kb/articles/change-email"

        /** The confirm screen for [reason], which onViewCreated reads back as ARG_DELETE_REASON. */
        fun newInstance(reason: DeleteReason) = DeleteAccountConfirmFragment().apply {
            arguments = Bundle().apply { putInt("ARG_DELETE_REASON", reason.ordinal) }
        }
    }
}
