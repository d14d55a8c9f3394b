/*
 * Groups the member-injection methods for the donation fragments. Calling one of them on the
 * fragment component, after casting the component to this interface, sets the @Inject fields of
 * that fragment.
 */
package app.merchstore;

import donation.DonationListFragment;
import donationprofile.DonationForProfileFragment;
import profile.ReceiveDonationListFragment;
import timetable.ReceiveDonationForProfileFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects DonationListFragment, DonationForProfileFragment, ReceiveDonationListFragment, ReceiveDonationForProfileFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface DonationFragmentsInjector {
  void injectDonationListFragment(DonationListFragment donationListFragment);
  void injectDonationForProfileFragment(DonationForProfileFragment donationForProfileFragment);
  /**
   * ReceiveDonationListFragment and ReceiveDonationForProfileFragment each have their own method,
   * because Dagger injects only the members of the declared parameter type and its supertypes.
   */
  void injectReceiveDonationListFragment(ReceiveDonationListFragment receiveDonationListFragment);
  void injectReceiveDonationForProfileFragment(ReceiveDonationForProfileFragment receiveDonationForProfileFragment);
}
