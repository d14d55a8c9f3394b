package donationprofile

/**
 * View of the donation for profile screen (DonationForProfileFragment) that
 * DonationForProfilePresenter drives; FragmentInjectorImpl hands the fragment to its presenter as
 * this type.
 */
interface DonationForProfileView
