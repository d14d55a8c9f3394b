package medals

/**
 * View of the feed recommendations screen (FeedRecommendationsFragment) that
 * FeedRecommendationsPresenter drives; FragmentInjectorImpl hands the fragment to its presenter as
 * this type.
 */
interface FeedRecommendationsView
