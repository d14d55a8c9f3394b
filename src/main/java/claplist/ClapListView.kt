package claplist

/**
 * View of the clap list screen (ClapListFragment) that ClapListPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface ClapListView
