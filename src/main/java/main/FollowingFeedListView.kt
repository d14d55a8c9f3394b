package main

/**
 * View of the following feed list screen (FollowingFeedListFragment) that
 * FollowingFeedListPresenter drives; FragmentInjectorImpl hands the fragment to its presenter as
 * this type.
 */
interface FollowingFeedListView
