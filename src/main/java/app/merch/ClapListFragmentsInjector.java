/*
 * Each method here sets the @Inject fields of the one clap screen fragment passed to it; callers
 * reach these methods by casting the fragment component to this interface.
 */
package app.merch;

import app.clap.ui.ClapHistoryFragment;
import claplist.ClapListFragment;
import com.lorvinix.lorvinix.view.fragments.clap.ClapUserListFragment;
import main.WaitingClapListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects ClapHistoryFragment, ClapListFragment, WaitingClapListFragment, ClapUserListFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ClapListFragmentsInjector {
  /**
   * Dagger injects the members of the declared parameter type, so a subclass passed here gets only
   * the members of ClapHistoryFragment and its supertypes.
   */
  void injectClapHistoryFragment(ClapHistoryFragment clapHistoryFragment);
  void injectClapListFragment(ClapListFragment clapListFragment);
  void injectWaitingClapListFragment(WaitingClapListFragment waitingClapListFragment);
  void injectClapUserListFragment(ClapUserListFragment clapUserListFragment);
}
