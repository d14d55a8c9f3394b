/*
 * Single-method Hilt entry point installed in FragmentComponent; the generated component
 * implements it, so a cast to this interface injects the passed fragment.
 */
package app.callbacks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = DeleteAccountFailFragment.class
)
@GeneratedEntryPoint
public interface DeleteAccountFailFragment_GeneratedInjector {
  void injectDeleteAccountFailFragment(DeleteAccountFailFragment DeleteAccountFailFragment);
}
