package player

/**
 * View of the traditional player screen (TraditionalPlayerFragment) that
 * TraditionalPlayerPresenter drives; FragmentInjectorImpl hands the fragment to its presenter as
 * this type.
 */
interface TraditionalPlayerView
