package main

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import songedit.AccountSongEditView
import songeditpresenter.AccountSongEditPresenter

/**
 * The account song edit dialog that FragmentInjectorImpl.injectAccountSongEditDialog injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class AccountSongEditDialog : DialogFragment(), AccountSongEditView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: AccountSongEditPresenter
}
