/*
 * HiltPhoneVerificationFragmentBase casts its fragment component to this interface on first attach
 * and calls the method to inject the fragment's dependencies.
 */
package app.callbacks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = PhoneVerificationFragment.class
)
@GeneratedEntryPoint
public interface PhoneVerificationFragment_GeneratedInjector {
  void injectPhoneVerificationFragment(PhoneVerificationFragment PhoneVerificationFragment);
}
