package albumitemspresenter

import albumitems.HotCommentView
import app.blocklist.SongRepository
import app.core.ApiClient
import app.mvp.BasePresenter

/**
 * Presenter of the hot comment screen; FragmentInjectorImpl.injectHotCommentFragment builds it and
 * hands it the collaborators it keeps below.
 */
class HotCommentPresenter(
    val view: HotCommentView,
    val apiManager: ApiClient,
    val songRepository: SongRepository
) : BasePresenter<HotCommentView>()
