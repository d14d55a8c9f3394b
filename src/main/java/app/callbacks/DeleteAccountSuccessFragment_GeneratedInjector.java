/*
 * Injection entry point for the fragment component: the component implements it, and calling the
 * method with the fragment fills that fragment's injected members.
 */
package app.callbacks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = DeleteAccountSuccessFragment.class
)
@GeneratedEntryPoint
public interface DeleteAccountSuccessFragment_GeneratedInjector {
  void injectDeleteAccountSuccessFragment(DeleteAccountSuccessFragment DeleteAccountSuccessFragment);
}
