/*
 * Declares the entry point that the fragment component uses to inject the fields of a
 * DeleteAccountTermsFragment instance.
 */
package app.callbacks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeleteAccountTermsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface DeleteAccountTermsFragmentInjector {
  void inject(DeleteAccountTermsFragment fragment);
}
