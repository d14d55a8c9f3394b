package app.phoneverify2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The fragment component must implement this for the cast in HostFragment.injectOnce to succeed.
 */
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = PhoneVerifyFragment.class
)
public interface PhoneVerifyEntryPoint {
  void injectPhoneVerifyFragment(PhoneVerifyFragment fragment);
}
