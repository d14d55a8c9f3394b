package telvanix

/**
 * View of the top telva nix list screen (TopTelvaNixListFragment) that TelvaNixPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface TopTelvaNixListView
