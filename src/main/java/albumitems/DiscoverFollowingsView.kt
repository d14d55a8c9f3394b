package albumitems

/**
 * View of the discover followings screen (DiscoverFollowingsFragment) that
 * DiscoverFollowingsPresenter drives; FragmentInjectorImpl hands the fragment to its presenter as
 * this type.
 */
interface DiscoverFollowingsView
