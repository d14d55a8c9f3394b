package profile

/**
 * View of the receive donation list screen (ReceiveDonationListFragment) that
 * ReceiveDonationListPresenter drives; FragmentInjectorImpl hands the fragment to its presenter as
 * this type.
 */
interface ReceiveDonationListView
