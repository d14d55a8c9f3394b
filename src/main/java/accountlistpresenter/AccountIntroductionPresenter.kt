package accountlistpresenter

import account.AccountIntroductionView
import app.core.SessionManager
import app.mvp.BasePresenter

/**
 * Presenter of the account introduction screen;
 * FragmentInjectorImpl.injectAccountIntroductionFragment builds it and hands it the collaborators
 * it keeps below.
 */
class AccountIntroductionPresenter(
    val view: AccountIntroductionView,
    val currentUserManager: SessionManager
) : BasePresenter<AccountIntroductionView>()
