/*
 * Screen shown after an account deletion fails. When its view is first built, and again each time
 * it is unhidden, it asks the parent fragment to show the deletion-error message, but only if that
 * parent is a MessageView. Its two controls either open the support page in a Custom Tab or move
 * on to the account settings page.
 */
package app.callbacks

import android.content.Context
import app.callbacks.MessageView as RepeatMode
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.binding.LinearBottomBinding
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteAccountFailFragment : HiltDeleteAccountFailFragment() {

    private var binding by LifecycleAwareViewBinding<LinearBottomBinding>(null)

    /**
     * Stays null when the parent fragment isn't a MessageView; then no error message is shown at
     * all.
     */
    private var parentCallback: RepeatMode? = null

    override fun getScreenName(): String = "Delete account fail"

    override fun onFragmentStart() = Unit

    fun injectDependencies() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentCallback = parentFragment as? RepeatMode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LinearBottomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onViewCreated runs only when a view is built, so the message must be repeated here when
        // the hidden fragment is shown again.
        if (!hidden) parentCallback?.showErrorMessage(R.string.delete_account_error_snack)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentCallback?.showErrorMessage(R.string.delete_account_error_snack)

        // Opens a Custom Tab that shows the page title and uses the app's primary color for its
        // toolbar.
        binding.input.setOnClickListener { CustomTabsIntent.Builder().apply {
            setShowTitle(true)
            setToolbarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        }.build().launchUrl(requireContext(), Uri.parse(supportUrl)) }

        binding.button.setOnClickListener { screenForward(SettingPageIndex.ACCOUNT) }
    }

    companion object {
        const val supportUrl = "https://desk.example/portal/support/zh/newticket"
    }
}
