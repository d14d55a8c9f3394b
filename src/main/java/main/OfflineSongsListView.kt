package main

/**
 * View of the offline songs list screen (OfflineSongsListFragment) that OfflineSongsListPresenter
 * drives; FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface OfflineSongsListView
