package account

/**
 * View of the playable items screen (PlayableItemsFragment) that PlayableItemsPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface PlayableItemsView
