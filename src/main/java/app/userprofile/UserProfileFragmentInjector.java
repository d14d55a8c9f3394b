/*
 * Hilt entry point in the fragment component; HostFragment casts its generated component to this
 * type to inject UserProfileFragment.
 */
package app.userprofile;

import app.userprofile2.UserProfileFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point that injects another user's profile screen.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = UserProfileFragment.class)
@GeneratedEntryPoint
public interface UserProfileFragmentInjector {
  /**
   * HostFragment.injectOnce sets its injected flag first, so this runs at most once per fragment.
   */
  void injectUserProfileFragment(UserProfileFragment userProfileFragment);
}
