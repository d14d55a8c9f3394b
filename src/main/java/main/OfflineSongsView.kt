package main

/**
 * View of the offline songs screen (OfflineSongsFragment) that OfflineSongsPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface OfflineSongsView
