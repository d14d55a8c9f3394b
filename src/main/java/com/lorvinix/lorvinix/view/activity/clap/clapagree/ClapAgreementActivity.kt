/*
 * Shows the clap terms as HTML and sends the user's answer back to the caller as the activity
 * result. The terms come from the CLAP_AGREEMENT intent extra or, when that extra is missing or
 * empty, from the presenter, which answers through the ViewCallbacks methods. Agree sends
 * updateClapConfig(true, true) to the presenter. Decline opens a warning dialog whose confirm
 * button finishes with RESULT_OF_TERMS_OF_SERVICE set to false.
 */
package com.lorvinix.lorvinix.view.activity.clap.clapagree

import android.os.Build
import android.os.Bundle
import android.text.Html

import androidx.appcompat.app.AlertDialog

import com.lorvinix.lorvinix.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import app.binding.ActivityClapAgreementBinding
import app.clap.ClapAgreementContract
import app.dialog.BaseActivity
import app.dialog.HtmlApi24
import app.dialog.ViewCallbacks
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState

@AndroidEntryPoint
class ClapAgreementActivity : BaseActivity(), ViewCallbacks {

    @Inject
    lateinit var presenter: ClapAgreementContract

    lateinit var binding: ActivityClapAgreementBinding

    override fun getScreenName() = "Clap terms"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityClapAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // toolbar
        binding.toolbarBinding.toolbar.apply {
            title = getString(R.string.go_clap)
            setNavigationOnClickListener {
                onBackPressed()
            }
            applyStatusBarPadding(this@ClapAgreementActivity, binding.toolbarBinding.root)
        }

        binding.declineButton.setOnClickListener {
            hideProgress()
        }

        binding.agreeButton.setOnClickListener {
            presenter.updateClapConfig(true, true)
        }

        // The presenter is attached before getClapAgreement below, so it is bound to this view
        // before any load starts, and onDestroy detaches it.
        presenter.onAttach()

        // Use the terms passed by the caller, otherwise load them
        val clapTerms = intent.getStringExtra("CLAP_AGREEMENT")
        // An empty extra counts as a missing one, so a caller passing an empty string still gets
        // the loaded terms.
        if (clapTerms.isNullOrEmpty()) {
            presenter.getClapAgreement()
        } else {
            showMessage(clapTerms)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    /* ---- ViewCallbacks ---- */

    override fun setLoading(b: Boolean) {
        // The activity finishes with RESULT_OK whatever b is. The caller can tell agree from
        // decline only by this boolean, which is written into the launch intent and returned as
        // the result data.
        intent.putExtra("RESULT_OF_TERMS_OF_SERVICE", b)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun setRefreshing(b: Boolean) {
        binding.apply {
            declineButton.setVisibleState(b)
            agreeButton.setVisibleState(b)
        }
    }

    override fun showMessage(msg: String) {
        binding.apply {
            // Agree is enabled again after showProgress disabled it, and the spinner is hidden, so
            // a finished load or send leaves the screen usable.
            agreeButton.isEnabled = true
            progressBar.setGone()
            // Html.fromHtml(String) is deprecated from API 24, so newer devices use the HtmlApi24
            // helper.
            messageText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                HtmlApi24.fromHtml(msg)
            } else {
                Html.fromHtml(msg)
            }
        }
    }

    override fun hideProgress() {
        // The negative button has a null listener, so cancel only closes the dialog and the user
        // stays on the terms.
        AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.terms_warning))
            .setMessage(resources.getString(R.string.clap_terms_warning))
            .setPositiveButton(resources.getString(R.string.confirm)) { _, _ -> setLoading(false) }
            .setNegativeButton(resources.getString(R.string.cancel), null)
            .create()
            .show()
    }

    /**
     * The spinner shows while the clap settings are sent; agree stays disabled until it is gone.
     */
    override fun showProgress() {
        binding.apply {
            agreeButton.isEnabled = false
            progressBar.setVisible()
        }
    }

    /**
     * The loaded terms are shown the same way as terms passed by the caller.
     */
    override fun setAgreementMarkdownWebView(markdown: String) = showMessage(markdown)

    override fun onBack() = finish()

    /** Loads the terms again after a failed load. */
    override fun onRetry() = presenter.getClapAgreement()
}
