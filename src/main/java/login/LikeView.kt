package login

/**
 * View of the like screen (LikeFragment) that LikePresenter drives; FragmentInjectorImpl hands the
 * fragment to its presenter as this type.
 */
interface LikeView
