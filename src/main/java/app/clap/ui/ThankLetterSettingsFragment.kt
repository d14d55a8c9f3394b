/*
 * Runs the thank-letter settings screen: it binds its layout by hand, wires the toolbar and retry
 * clicks, and attaches the injected presenter once the view exists. The presenter calls back
 * through ThankLetterView, and bindAcknowledge is the main path. It prefetches the letter and
 * profile images, renders a card bitmap in a coroutine, then replaces the progress bar with the
 * card and its button. The presenter is attached in onViewCreated and detached in onDestroyView,
 * so these two calls bracket the view's life.
 */
package app.clap.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.binding.LoadingActionBinding
import app.binding.ToolbarTextBinding
import app.clap.UserContract
import app.platform.compat.CallbackDispatcher
import app.player.queue.ActionClickListener
import app.support.ImagePrefetcher
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.DispatchClickListener
import app.util.applyStatusBarPadding
import app.util.setVisible
import app.util.setVisibleState
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.ClapAcknowledge
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ThankLetterSettingsFragment : Hilt_ThankLetterSettingsFragment(), ThankLetterView {

    @Inject
    lateinit var presenter: UserContract

    @Inject
    lateinit var frescoPrefetchHelper: ImagePrefetcher

    /**
     * Assigned in onCreateView; every later method reaches its views through this binding.
     */
    var binding: LoadingActionBinding by LifecycleAwareViewBinding<LoadingActionBinding>(null)

    /**
     * Registered while the fragment is being constructed, because the result API requires
     * registration before the fragment is started; results go to CallbackDispatcher with code 3.
     */
    @JvmField
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher(this, 3)
    )

    /** Whether the letter shown was edited here: set when the edit screen returns a new one. */
    var letterModified = false
        private set

    /**
     * Gives other code a way to change letterModified, whose setter is private.
     */
    fun setModified(modified: Boolean) {
        letterModified = modified
    }

    override fun getScreenName(): String = "Thanks letter settings"

    override fun onFragmentStart() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentLayoutId = R.layout.fragment_thank_letter_setting
        val view = inflater.inflate(fragmentLayoutId, container, false)
        // Binds each required child view; the id of the first missing one is reported
        var id = R.id.thankLetterSettingsButton
        val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (button != null) {
            id = R.id.title
            val title = ViewBindings.findChildViewById<TextView>(view, id)
            if (title != null) {
                id = R.id.progressBarView
                val progress = ViewBindings.findChildViewById<ProgressBar>(view, id)
                if (progress != null) {
                    id = R.id.thankLetterSettingsFault
                    val fault = ViewBindings.findChildViewById<DefaultFault>(view, id)
                    if (fault != null) {
                        id = R.id.thankLetterSettingsIcon
                        val icon = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (icon != null) {
                            id = R.id.thankLetterSettingsToolbarView
                            val toolbarView = ViewBindings.findChildViewById<View>(view, id)
                            if (toolbarView != null) {
                                // The cast throws ClassCastException if the layout's root is not a
                                // ConstraintLayout.
                                binding = LoadingActionBinding(
                                    view as ConstraintLayout,
                                    button,
                                    title,
                                    progress,
                                    fault,
                                    icon,
                                    ToolbarTextBinding.bind(toolbarView)
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that returned null, so the resource name identifies the
        // missing view; for example, a layout without progressBarView reports that id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.apply {
            // Navigation and retry clicks go through dispatcher listeners keyed by fixed codes,
            // not through lambdas.
            setNavigationOnClickListener(DispatchClickListener(this@ThankLetterSettingsFragment, 12))
            title = getString(R.string.insight_clap_settings)
            baseActivity.applyStatusBarPadding(binding.toolbarLayout.root)
        }
        binding.fault.setOnRetryButtonClickListener(ClickDispatcher2(this, 9))
        // Attached last, after the toolbar and retry listener are set, so presenter callbacks
        // arrive with the binding already filled.
        presenter.onAttach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with onAttach in onViewCreated; a recreated view attaches again.
        presenter.onDetach()
    }

    override fun bindAcknowledge(clapAcknowledge: ClapAcknowledge) {
        // Both images are prefetched before the card is built; a null letter image, profile or
        // profile image skips its prefetch.
        clapAcknowledge.image?.let {
            frescoPrefetchHelper.prefetch(it)
        }

        val serviceUser = presenter.user
        // profile may be null, and then both the nickname and the profile image reach the card as
        // null.
        val profile = serviceUser.profile
        val profileImage = profile?.image

        if (profileImage != null) {
            frescoPrefetchHelper.prefetch(profileImage)
        }

        // The button is wired here but is made visible only after the card has rendered.
        binding.button.setOnClickListener(ActionClickListener(this, clapAcknowledge, 2))

        // The card is built in lifecycleScope, so the work is cancelled with the fragment. On
        // failure the trace is printed, the progress is cleared and the error view is shown.
        lifecycleScope.launch {
            try {
                ClapCardActivity.createCardBitmap(
                    baseActivity,
                    clapAcknowledge.text,
                    clapAcknowledge.image,
                    clapAcknowledge.linkTitle,
                    clapAcknowledge.link,
                    profile?.nickname,
                    profileImage,
                ).apply {
                    binding.icon.setImageBitmap(this)
                    binding.icon.setVisible()
                    showProgress(false)
                    binding.button.setVisible()
                }
            } catch (it: Exception) {
                // Cancellation is rethrown so that leaving the screen ends the coroutine instead
                // of showing the error view.
                if (it is CancellationException) throw it
                it.printStackTrace()
                showProgress(false)
                showError()
            }
        }

        // The link title is shown only when both link and linkTitle are non-empty; otherwise title
        // keeps the visibility set by the layout. This step does not depend on whether the card
        // renders.
        val hasLink = !clapAcknowledge.link.isNullOrEmpty()
        if (hasLink) {
            val linkText = clapAcknowledge.linkTitle
            val hasLinkText = !linkText.isNullOrEmpty()
            if (hasLinkText) {
                binding.title.visibility = View.VISIBLE
                binding.title.text = clapAcknowledge.linkTitle
                // Applies the link colour list so the title reads as a link.
                binding.title.setTextColor(binding.title.linkTextColors)
                // A click copies clapAcknowledge.link to the clipboard through the type 0 branch
                // of SwitchClickListener.
                binding.title.setOnClickListener(SwitchClickListener(this, clapAcknowledge, 0))
            }
        }
    }

    /**
     * Only reveals the fault view; its retry button goes to the dispatcher set in onViewCreated.
     */
    override fun showError() {
        binding.fault.setVisible()
    }

    override fun showProgress(shouldShow: Boolean) {
        binding.progress.setVisibleState(shouldShow)
    }

    companion object
}
