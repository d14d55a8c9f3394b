package discover

/**
 * View of the discover playable items screen (DiscoverPlayableItemsFragment) that
 * DiscoverPlayableItemsPresenter drives; FragmentInjectorImpl hands the fragment to its presenter
 * as this type.
 */
interface DiscoverPlayableItemsView
