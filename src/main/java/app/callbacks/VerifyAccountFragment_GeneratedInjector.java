/*
 * Installed in the fragment component; HiltVerifyAccountFragmentBase casts that component to this
 * type and calls the method to inject the attaching fragment.
 */
package app.callbacks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = VerifyAccountFragment.class
)
@GeneratedEntryPoint
public interface VerifyAccountFragment_GeneratedInjector {
  void injectVerifyAccountFragment(VerifyAccountFragment VerifyAccountFragment);
}
