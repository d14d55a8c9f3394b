package profile

/**
 * View of the past festival screen (PastFestivalFragment) that PastFestivalPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface PastFestivalView
