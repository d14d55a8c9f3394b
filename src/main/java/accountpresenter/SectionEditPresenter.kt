package accountpresenter

import account.SectionEditView
import app.core.SessionManager
import app.mvp.BasePresenter

/**
 * Presenter of the section edit screen; FragmentInjectorImpl.injectSectionEditFragment builds it
 * and hands it the collaborators it keeps below.
 */
class SectionEditPresenter(
    val view: SectionEditView,
    val currentUserManager: SessionManager
) : BasePresenter<SectionEditView>()
