/*
 * Hilt entry point installed in the fragment component; the generated component implements
 * injectDialogFragment to fill a SearchUserDialog's injected members.
 */
package app.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchUserDialog.class
)
public interface DialogFragmentInjector {
  void injectDialogFragment(SearchUserDialog searchUserDialog);
}
