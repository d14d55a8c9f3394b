package feedview

/**
 * View of the popular feed list screen (PopularFeedListFragment) that PopularFeedListPresenter
 * drives; FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface PopularFeedListView
