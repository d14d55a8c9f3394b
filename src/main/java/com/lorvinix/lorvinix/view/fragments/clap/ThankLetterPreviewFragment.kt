/*
 * Shows a preview of a thank-you letter for a clap and hands the acknowledgement back to the host
 * activity. onCreateView binds the layout by hand. onViewCreated reads the letter fields from the
 * arguments, saves them as a draft through the presenter and wires the toolbar, button and link
 * label. The presenter answers through the ClapView methods: showThankLetter renders the letter
 * into the icon view as a bitmap, showAcknowledge closes the host with an OK result, and
 * showProgress and showError drive the host's blocking progress and messages. The presenter is
 * attached only when an acknowledgement argument exists.
 */
package com.lorvinix.lorvinix.view.fragments.clap

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.clap.ThankLetterContract
import app.clap.ui.Hilt_ThankLetterPreviewFragment
import app.clap.ui.ClapView
import app.clap.ui.LinkClickListener
import app.common.UiHelper
import app.schedule.ActionClickListener
import app.support.ImagePrefetcher
import app.ui.listeners.ActionClickHandler
import app.util.applyStatusBarPadding
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentThankLetterPreviewBinding
import app.binding.ToolbarTextBinding
import com.lorvinix.lorvinix.model.domain.ClapAcknowledge
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class ThankLetterPreviewFragment : Hilt_ThankLetterPreviewFragment(), ClapView {
    @Inject
    lateinit var presenter: ThankLetterContract

    @Inject
    lateinit var frescoPrefetchHelper: ImagePrefetcher

    /**
     * Set in onCreateView and read by onViewCreated and by the coroutine in showThankLetter, so
     * those must only run while the view exists.
     */
    private var binding: FragmentThankLetterPreviewBinding by LifecycleAwareViewBinding(null)

    override fun showProgress(isShow: Boolean) {
        // Uses the host activity's blocking progress, so the indicator belongs to the activity
        // rather than to this fragment alone.
        if (isShow) baseActivity.showBlockingProgress() else baseActivity.hideBlockingProgress()
    }

    override fun showError(throwable: Throwable) {
        // A throwable with a null message falls back to the general error string.
        UiHelper.showMessage(baseActivity, throwable.message ?: getString(R.string.general_error), false)
    }

    override fun showThankLetter(image: String?, text: String?, linkName: String?, link: String?, user: User) {
        // Prefetch images for the thanks letter
        image?.let { frescoPrefetchHelper.prefetch(it) }
        // The avatar is prefetched only when the user has both a profile and a profile image.
        user.profile?.image?.let { frescoPrefetchHelper.prefetch(it) }

        // lifecycleScope cancels this work when the fragment's lifecycle is destroyed. An
        // exception from bitmap generation or from setting it is printed and swallowed, and
        // progress is hidden after the bitmap is set or an exception is caught.
        lifecycleScope.launch {
            try {
                // Letter text, image, link label, nickname and avatar may each be null and are
                // passed through as they are.
                val blurredImage = ClapCardActivity.generateThankLetterBitmap(
                    baseActivity,
                    text,
                    image,
                    linkName,
                    link,
                    user.profile?.nickname,
                    user.profile?.image
                )
                binding.icon.setImageBitmap(blurredImage)
                showProgress(false)
            } catch (e: Exception) {
                e.printStackTrace()
                showProgress(false)
            }
        }
    }

    override fun showAcknowledge(acknowledge: ClapAcknowledge) {
        // The acknowledgement goes under CLAP_ACKNOWLEDGE, the same key onViewCreated reads from
        // the arguments, and the host activity then finishes with RESULT_OK.
        Intent().apply {
            putExtra("CLAP_ACKNOWLEDGE", acknowledge)
            baseActivity.setResult(Activity.RESULT_OK, this)
            baseActivity.finish()
        }
    }

    override fun onFragmentStart() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_thank_letter_preview, container, false)

        // Bind the required child views; a missing one ends in an exception naming its ID
        var missingId = R.id.title
        val linkBtnScope = ViewBindings.findChildViewById<TextView>(view, R.id.title)
        if (linkBtnScope != null) {
            missingId = R.id.thankLetterPreviewButton
            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.thankLetterPreviewButton)
            if (button != null) {
                missingId = R.id.thankLetterSettingsIcon
                val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.thankLetterSettingsIcon)
                if (icon != null) {
                    missingId = R.id.actionBar
                    val actionBar = ViewBindings.findChildViewById<View>(view, R.id.actionBar)
                    if (actionBar != null) {
                        // This is reached only when all four views exist, and the action bar view
                        // gets its own toolbar binding.
                        binding = FragmentThankLetterPreviewBinding(
                            view as ConstraintLayout, linkBtnScope, button, icon, ToolbarTextBinding.bind(actionBar)
                        )
                        return binding.root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionBar.toolbar.apply {
            setNavigationOnClickListener(ActionClickHandler(this@ThankLetterPreviewFragment, 8))
            title = getString(R.string.clap_title_thanks_Letter_preview)
        }
        baseActivity.applyStatusBarPadding(binding.actionBar.root)

        // Any argument may be absent, in which case it stays null; acknowledge decides which
        // branch runs below.
        val thankText = arguments?.getString("THANK_TEXT")
        val thankImage = arguments?.getString("THANK_IMAGE")
        val linkName = arguments?.getString("THANK_LINK_NAME")
        val link = arguments?.getString("THANK_LINK")
        val acknowledge: ClapAcknowledge? = arguments?.getParcelable("CLAP_ACKNOWLEDGE")

        if (acknowledge != null) {
            presenter.onAttach()
            // Argument values take precedence over the acknowledgement's own values: a null
            // THANK_IMAGE saves acknowledge.image instead. linkName and link are saved as given,
            // null included.
            presenter.saveLetterDraft(thankImage ?: acknowledge.image, thankText ?: acknowledge.text, linkName, link)
            binding.button.setOnClickListener(LinkClickListener(this, thankImage, thankText, linkName, link))
        } else {
            // Without an acknowledgement the presenter is never attached and the button gets no
            // click listener.
            canGoBack()
        }

        link?.let {
            // The label is shown only when both link and linkName are non-empty. An empty link, or
            // a null or empty name, leaves the view as the layout defines it.
            if(it.isNotEmpty() && !linkName.isNullOrEmpty()) {
                binding.linkBtnScope.apply {
                    visibility = View.VISIBLE
                    text = linkName
                    // The name is set as text but drawn transparent, so the text is not visible
                    // while the view stays clickable.
                    setTextColor(Color.TRANSPARENT)
                    setOnClickListener(ActionClickListener(this@ThankLetterPreviewFragment, it, 1))
                }
            }
        }
    }

    override fun getScreenName(): String = "Thanks letter preview"

    override fun onDestroyView() {
        super.onDestroyView()
        // onDetach runs here when the view is destroyed and again from onDestroy.
        presenter.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    companion object
}
