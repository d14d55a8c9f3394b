/*
 * Shows a user's email address as verified or unverified and lets them request a new verification
 * mail. The view binding is built by hand from five looked-up children, one of them a nested
 * toolbar binding. The injected presenter is attached after the click listeners are set, is asked
 * to refresh, and is detached in onDestroyView. The presenter then drives the screen through the
 * EmailVerificationView callbacks below, which show, dim or hide the rows and raise a snackbar or
 * toast.
 */
package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import app.binding.FragmentVerifyMailBinding
import app.binding.ToolbarContainerBinding
import app.presenter.EmailVerifyContract
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import com.google.android.material.snackbar.Snackbar
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.EditingInputContent
import com.lorvinix.lorvinix.view.widget.EditingInputIcon
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EmailVerificationFragment : HiltEmailVerificationFragmentBase(), EmailVerificationView {

    /**
     * Supplied by Hilt before onCreateView. It is used for every send, refresh and display-email
     * lookup.
     */
    @Inject
    lateinit var presenter: EmailVerifyContract

    override fun getScreenName(): String = "Detail email verification"

    private var binding: FragmentVerifyMailBinding by LifecycleAwareViewBinding(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_verify_mail, container, false)
        // The id looked up last names the missing view if binding fails
        var id = R.id.firstIcon
        val firstIcon = ViewBindings.findChildViewById<EditingInputIcon>(view, id)
        if (firstIcon != null) {
            id = R.id.resendVerificationMail
            val resendVerificationMail = ViewBindings.findChildViewById<EditingInputIcon>(view, id)
            if (resendVerificationMail != null) {
                id = R.id.toolbarBinding
                val toolbarView = ViewBindings.findChildViewById<View>(view, id)
                if (toolbarView != null) {
                    // The toolbar is an included layout, so its root view is bound into its own
                    // ToolbarContainerBinding.
                    val toolbarBinding = ToolbarContainerBinding.bind(toolbarView)
                    id = R.id.unverifiedMail
                    val unverifiedMail = ViewBindings.findChildViewById<EditingInputContent>(view, id)
                    if (unverifiedMail != null) {
                        id = R.id.verifyMail
                        val verifyMail = ViewBindings.findChildViewById<EditingInputContent>(view, id)
                        if (verifyMail != null) {
                            binding = FragmentVerifyMailBinding(
                                view as LinearLayout,
                                firstIcon,
                                resendVerificationMail,
                                toolbarBinding,
                                unverifiedMail,
                                verifyMail
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if firstIcon is found but
        // resendVerificationMail is not, the message names resendVerificationMail.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with presenter.onAttach in onViewCreated, so the presenter stops using a view
        // whose binding is gone.
        presenter.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarBinding.toolbarInclude.toolbar.title = getString(R.string.editing_info_mail_title)
        // Pads the toolbar container so it sits below the status bar.
        applyStatusBarPadding(baseActivity, binding.toolbarBinding.root)
        binding.toolbarBinding.toolbarInclude.toolbar.setNavigationOnClickListener {
            baseActivity.onBackPressedDispatcher.onBackPressed()
        }

        binding.run {
            // Both controls behave the same. The snackbar text reads presenter.getDisplayEmail() at tap
            // time, not the address shown on screen.
            resendVerificationMail.setOnClickListener {
                showSnackbar()
                presenter.sendVerificationEmail()
            }
            firstIcon.setOnClickListener {
                showSnackbar()
                presenter.sendVerificationEmail()
            }
        }

        // The binding and listeners exist before attaching, so the presenter's view callbacks find
        // bound views.
        presenter.onAttach()
        presenter.refreshEmailView()
    }

    override fun onFragmentStart() {
        // nothing
    }

    override fun showVerifyMailEmail(email: String) {
        // The row is made visible before its text is set, and it is not hidden again unless
        // hideVerifyMail is called.
        binding.verifyMail.setVisible()
        binding.run {
            verifyMail.title.text = email
            // Undoes the dimming that showUnverifiedEmail applies to the unverified row.
            unverifiedMail.restoreContentColor()
        }
    }

    override fun showUnverifiedEmail(email: String) {
        binding.run {
            resendVerificationMail.setVisible()
            unverifiedMail.setVisible()
            // Dimmed to set the unverified address apart; showVerifyMailEmail restores the colour.
            unverifiedMail.dimContent()
            unverifiedMail.title.text = email
        }
    }

    override fun hideVerifyViews() {
        // The resend control and the unverified row are always hidden together.
        binding.resendVerificationMail.setGone()
        binding.unverifiedMail.setGone()
    }

    override fun hideVerifyMail() {
        binding.verifyMail.setGone()
    }

    override fun showSnackbar() {
        // Anchored to the activity's content view rather than the fragment's own view.
        val view = baseActivity.window.decorView.findViewById<View>(android.R.id.content)
        val text = getString(R.string.editing_info_mail_subtitle, presenter.getDisplayEmail())
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
    }

    override fun showToast(message: String) {
        // Uses the activity as the Toast context.
        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show()
    }

    companion object
}
