/*
 * Hilt entry point that HiltUserEditFragmentBase casts its fragment component to, injecting the
 * fragment once when it attaches.
 */
package app.callbacks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = UserEditFragment.class
)
@GeneratedEntryPoint
public interface UserEditFragment_GeneratedInjector {
  void injectUserEditFragment(UserEditFragment UserEditFragment);
}
