package currentlike

/**
 * View of the current like list screen (CurrentLikeListFragment) that CurrentLikeListPresenter
 * drives; FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface CurrentLikeListView
