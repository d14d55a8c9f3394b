package feedview

/**
 * View of the refresh feed screen (RefreshFeedFragment) that RefreshFeedPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface RefreshFeedView
