/*
 * Hilt entry point in the fragment component; that component implements the method, and casting it
 * to this type lets code inject the given fragment's dependencies.
 */
package app.callbacks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = DeleteAccountConfirmFragment.class
)
@GeneratedEntryPoint
public interface DeleteAccountConfirmFragment_GeneratedInjector {
  void injectDeleteAccountConfirmFragment(DeleteAccountConfirmFragment DeleteAccountConfirmFragment);
}
