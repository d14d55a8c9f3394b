package donation

/**
 * View of the donation list screen (DonationListFragment) that DonationListPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface DonationListView
