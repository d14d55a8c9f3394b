package timetable

/**
 * View of the receive donation for profile screen (ReceiveDonationForProfileFragment) that
 * ReceiveDonationForProfilePresenter drives; FragmentInjectorImpl hands the fragment to its
 * presenter as this type.
 */
interface ReceiveDonationForProfileView
