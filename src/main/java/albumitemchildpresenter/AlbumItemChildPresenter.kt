package albumitemchildpresenter

import albumitemchild.AlbumItemChildView
import app.feed.resource.FeedLikeHandler
import app.mvp.BasePresenter

/**
 * Presenter of the album item child screen; FragmentInjectorImpl.injectAlbumItemChildFragment
 * builds it and hands it the collaborators it keeps below.
 */
class AlbumItemChildPresenter(
    val view: AlbumItemChildView,
    val downloadStore: Any,
    val feedLikeHandler: FeedLikeHandler
) : BasePresenter<AlbumItemChildView>()
