package show

/**
 * View of the show list like screen (ShowListLikeFragment) that ShowListLikePresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface ShowListLikeView
