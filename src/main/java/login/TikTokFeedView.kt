package login

/**
 * View of the tik tok feed screen (TikTokFeedFragment) that TikTokFeedPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface TikTokFeedView
