package festival

/**
 * View of the discover festival screen (DiscoverFestivalFragment) that DiscoverFestivalPresenter
 * drives; FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface DiscoverFestivalView
