package app.broadcastlist;

import hybrid.SubListFragment;
import show.UsersListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects UsersListFragment, SubListFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface BroadcastListInjector {
  void injectUsersListFragment(UsersListFragment usersListFragment);
  void injectSubListFragment(SubListFragment subListFragment);
}
