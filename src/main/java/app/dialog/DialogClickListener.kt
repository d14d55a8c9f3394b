/*
 * Handles a dialog button press in one of three ways chosen by action. Two ways open
 * HybridWebViewActivity with a fixed start URL passed under the BUNDLE_KEY_INITIAL_URL extra. The
 * third closes the questionnaire edit screen. The pressed button is never consulted.
 */
package app.dialog

import android.content.DialogInterface
import android.content.Intent
import app.lorderio.SongDetailFragment
import app.studio.fans.LordeRioQuestionnaireEditFragment
import com.lorvinix.lorvinix.view.activity.clap.clapagree.ClapAgreementActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

/**
 * action picks both the cast and the effect. 0 expects ClapAgreementActivity, 1 expects
 * SongDetailFragment, and any other value expects LordeRioQuestionnaireEditFragment; a mismatched
 * fragment throws ClassCastException on click.
 */
class DialogClickListener(private val fragment: Any, private val action: Int) :
    DialogInterface.OnClickListener {

    /**
     * The dialog and which are both ignored, so every button wired to this listener triggers the
     * same action.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                // The bare cast smart-casts fragment for the rest of the branch, and the activity
                // is itself a Context, so it can serve directly as the Intent's source.
                fragment as ClapAgreementActivity
                val intent =
                    Intent(fragment, HybridWebViewActivity::class.java).apply {
                        putExtra(
                            "BUNDLE_KEY_INITIAL_URL",
                            "https://guide.app.example/verifiedartist.html"
                        )
                    }
                fragment.startActivity(intent)
            }

            1 -> {
                fragment as SongDetailFragment
                // The fragment is not used as the Context here; its baseActivity builds the
                // Intent, while the fragment starts it.
                val intent =
                    Intent(fragment.baseActivity, HybridWebViewActivity::class.java).apply {
                        putExtra(
                            "BUNDLE_KEY_INITIAL_URL",
                            "https://desk.zoho.com.cn/portal/sampleportal/zh/newticket"
                        )
                    }
                fragment.startActivity(intent)
            }

            else -> {
                // Every action other than 0 or 1, negatives included, lands in this branch.
                fragment as LordeRioQuestionnaireEditFragment
                fragment.closeScreen()
            }
        }
    }
}
