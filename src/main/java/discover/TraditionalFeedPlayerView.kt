package discover

/**
 * View of the traditional feed player screen (TraditionalFeedPlayerFragment) that
 * TraditionalFeedPlayerPresenter drives; FragmentInjectorImpl hands the fragment to its presenter
 * as this type.
 */
interface TraditionalFeedPlayerView
