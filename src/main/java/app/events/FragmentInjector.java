/*
 * Declares nine Dagger members-injection methods, which the fragment component implements. Each
 * one takes an existing fragment or dialog and sets that instance's @Inject fields and methods in
 * place. Nothing is returned, so the caller keeps using its own reference.
 */
package app.events;

import account.CheerListFragment;
import account.UserFollowingListFragment;
import albumedit.FollowListFragment;
import albumitems.DiscoverFollowingsFragment;
import com.lorvinix.lorvinix.view.fragments.AccountFollowingListFragment;
import followuser.FollowUserDialog;
import login.CheerFragment;
import login.FolloweeListFragment;
import main.FollowingListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects DiscoverFollowingsFragment, FollowUserDialog, FolloweeListFragment, CheerListFragment, FollowingListFragment, FollowListFragment, AccountFollowingListFragment, UserFollowingListFragment, CheerFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FragmentInjector {
  void injectDiscoverFollowingsFragment(DiscoverFollowingsFragment discoverFollowingsFragment);
  void injectFollowUserDialog(FollowUserDialog followUserDialog);
  void injectFolloweeListFragment(FolloweeListFragment followeeListFragment);
  void injectCheerListFragment(CheerListFragment cheerListFragment);
  void injectFollowingListFragment(FollowingListFragment followingListFragment);
  void injectFollowListFragment(FollowListFragment followListFragment);
  void injectAccountFollowingListFragment(AccountFollowingListFragment accountFollowingListFragment);
  void injectUserFollowingListFragment(UserFollowingListFragment userFollowingListFragment);
  /**
   * Calling this twice on the same instance sets the fields again, with fresh objects for unscoped
   * bindings.
   */
  void injectCheerFragment(CheerFragment cheerFragment);
}
