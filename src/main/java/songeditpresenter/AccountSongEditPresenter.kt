package songeditpresenter

import app.core.SessionManager
import app.mvp.BasePresenter
import songedit.AccountSongEditView
import songeditinteractor.SongEditInteractorImpl

/**
 * Presenter of the account song edit screen; FragmentInjectorImpl.injectAccountSongEditDialog
 * builds it and hands it the collaborators it keeps below.
 */
class AccountSongEditPresenter(
    val view: AccountSongEditView,
    val songEditInteractorImpl: SongEditInteractorImpl,
    val currentUserManager: SessionManager
) : BasePresenter<AccountSongEditView>()
