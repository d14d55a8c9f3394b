package show

/**
 * View of the account hidden venues list screen (AccountHiddenVenuesListFragment) that
 * AccountHiddenVenuesPresenter drives; FragmentInjectorImpl hands the fragment to its presenter as
 * this type.
 */
interface AccountHiddenVenuesListView
