/*
 * Hilt entry point in the fragment component; HostFragment casts its generated component to this
 * type to inject PersonalProfileFragment.
 */
package app.userprofile;

import app.userprofile2.PersonalProfileFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point that injects the signed-in user's own profile screen.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PersonalProfileFragment.class)
@GeneratedEntryPoint
public interface PersonalProfileFragmentInjector {
  /**
   * HostFragment.injectOnce sets its injected flag before calling this, so each fragment is
   * injected at most once.
   */
  void injectPersonalProfileFragment(PersonalProfileFragment personalProfileFragment);
}
