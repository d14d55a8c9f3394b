package app.ui

import android.content.DialogInterface
import com.lorvinix.lorvinix.view.SplashActivity

/**
 * Positive button of the privacy policy dialog that PrivacyPolicyFetcher shows on the splash
 * screen; kind 1 is the consent, the only kind it is built with.
 */
class DialogClickHandler(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    /**
     * Consent stores the agreement, so the next start skips the dialog (SplashActivity reads the
     * flag as "still needs agreement"), and the splash goes on as it does without the dialog.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = target as SplashActivity
        activity.preferenceManager.sharedPreferences.edit()
            .putBoolean("CN_PRIVACY_AGREEMENT_KEY", false)
            .apply()
        activity.transitionTo(SplashActivity.SplashState.IdleState)
    }
}
