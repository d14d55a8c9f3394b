package main

/**
 * View of the account following list screen (AccountFollowingListFragment) that
 * AccountFollowingListPresenter drives; FragmentInjectorImpl hands the fragment to its presenter
 * as this type.
 */
interface AccountFollowingListView
