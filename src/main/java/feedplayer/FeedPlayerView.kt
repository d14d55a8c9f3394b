package feedplayer

/**
 * View of the feed player screen (FeedPlayerFragment) that FeedPlayerPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface FeedPlayerView
