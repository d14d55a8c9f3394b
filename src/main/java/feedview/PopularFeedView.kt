package feedview

/**
 * View of the popular feed screen (PopularFeedFragment) that PopularFeedPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface PopularFeedView
