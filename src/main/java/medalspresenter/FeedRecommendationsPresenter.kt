package medalspresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import medals.FeedRecommendationsView

/**
 * Presenter of the feed recommendations screen;
 * FragmentInjectorImpl.injectFeedRecommendationsFragment builds it and hands it the collaborators
 * it keeps below.
 */
class FeedRecommendationsPresenter(
    val view: FeedRecommendationsView,
    val apiManager: ApiClient
) : BasePresenter<FeedRecommendationsView>()
