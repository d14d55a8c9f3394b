package importsongpresenter

import app.blocklist.MuteListManager
import app.blocklist.SongRepository
import app.blocklist.UserRepository
import app.core.AnalyticsTracker
import app.core.SessionManager
import app.mvp.BasePresenter
import importsong.ImportExistingSongView
import importsonginteractor.ImportExistingSongInteractorImpl

/**
 * Presenter of the import existing song screen;
 * FragmentInjectorImpl.injectImportExistingSongDialog builds it and hands it the collaborators it
 * keeps below.
 */
class ImportExistingSongPresenter(
    val view: ImportExistingSongView,
    val currentUserManager: SessionManager,
    val importExistingSongInteractorImpl: ImportExistingSongInteractorImpl,
    val songRepository: SongRepository,
    val eventTracker: AnalyticsTracker,
    val muteListManager: MuteListManager,
    val userRepository: UserRepository
) : BasePresenter<ImportExistingSongView>()
