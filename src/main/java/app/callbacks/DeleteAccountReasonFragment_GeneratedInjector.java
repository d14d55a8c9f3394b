/*
 * Entry point that Hilt adds to the fragment component; a caller casts the component to this
 * interface and passes the fragment to have it injected.
 */
package app.callbacks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = DeleteAccountReasonFragment.class
)
@GeneratedEntryPoint
public interface DeleteAccountReasonFragment_GeneratedInjector {
  void injectDeleteAccountReasonFragment(DeleteAccountReasonFragment DeleteAccountReasonFragment);
}
