/*
 * Screen for viewing and changing the account username, driven as a ProfileView by an injected
 * UsernameEditContract presenter. The presenter is attached once the view is built and detached
 * before it is torn down, and onFragmentStart asks it to load the username. Its callbacks switch
 * between an editable layout and a read-only one, fill the title and field, or show dialogs.
 */
package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.ui.anim.ProgressAlertDialog
import app.binding.EditFormBinding
import app.player.service.UsernameEditContract
import app.ui.listeners.ViewClickHandler
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountManagerFragment : HiltAccountManagerFragment(), ProfileView {

    @Inject
    lateinit var presenter: UsernameEditContract

    var binding by LifecycleAwareViewBinding<EditFormBinding>(null)

    override fun getScreenName(): String = "User profile account management"

    override fun showErrorMessage(name: String) {
        // Puts the name in the editable field with the cursor after its last character and copies
        // it to the read-only row, so whichever layout is visible shows it.
        with(binding.editUserName.input) {
            setText(name)
            setSelection(name.length)
        }
        binding.disableEditUserName.content.text = name
    }

    override fun onFragmentStart() {
        presenter.loadUsername()
    }

    /**
     * Editable layout: input and change button shown, read-only row hidden; showEmptyState below
     * is its exact inverse.
     */
    override fun hideLoading() {
        binding.subtitleText.text = getString(R.string.account_change_alert_content)
        binding.editUserName.setVisible()
        binding.disableEditUserName.setGone()
        binding.accountChange.setVisible()
    }

    override fun showSuccessMessage(userName: String) {
        binding.titleText.text = getString(R.string.account_management_current_account, userName)
    }

    override fun showEmptyState() {
        binding.subtitleText.text = getString(R.string.account_management_empty_string)
        binding.editUserName.setGone()
        binding.disableEditUserName.setVisible()
        binding.accountChange.setGone()
    }

    override fun showTitle(title: String?) {
        // The OK button has no listener, so tapping it only closes the dialog.
        AlertDialog.Builder(requireBaseActivity())
            .setTitle(R.string.account_management_title)
            .setMessage(title)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /** Shown while a username change is sent; the answer dismisses it. */
    private var progressDialog: ProgressAlertDialog? = null

    override fun showLoading() {
        // A new dialog is built and shown on each call and kept so that either edit callback below
        // can dismiss it.
        progressDialog = ProgressAlertDialog(requireBaseActivity()).also { it.show() }
    }

    override fun showUsernameEditSuccessMsg() {
        // The ?. skips the dismiss when showLoading never ran; success also closes the screen,
        // while the error path leaves it open for another try.
        progressDialog?.dismiss()
        Toast.makeText(requireBaseActivity(), R.string.edit_single_successful_message, Toast.LENGTH_SHORT).show()
        closeScreen()
    }

    override fun showUsernameEditErrorMsg() {
        progressDialog?.dismiss()
        Toast.makeText(requireBaseActivity(), R.string.error, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = EditFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup title
        binding.includedHeader.includedBinding.toolbar.title = getString(R.string.account_management_title)

        applyStatusBarPadding(requireBaseActivity(), binding.includedHeader.root)

        binding.includedHeader.includedBinding.toolbar.setNavigationOnClickListener(ViewClickHandler(this, 1))

        // ClickDispatcher kind 0 casts this fragment back and opens the change confirmation.
        binding.accountChange.setOnClickListener(ClickDispatcher(this, 0))

        presenter.onAttach()
    }

    override fun onDestroyView() {
        // Detached before super.onDestroyView, so the presenter is disconnected before the base
        // class tears down the view.
        presenter.onDetach()
        super.onDestroyView()
    }

    companion object
}
