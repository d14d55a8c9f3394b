package main

/**
 * View of the playable feed screen (LikeFeedFragment) that LikeFeedPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface PlayableFeedView
