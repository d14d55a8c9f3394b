/*
 * Hilt entry point installed in the fragment component; the generated component implements
 * injectFragment to fill an AssociateListFragment's injected members.
 */
package app.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AssociateListFragment.class
)
public interface FragmentInjector {
  void injectFragment(AssociateListFragment associateListFragment);
}
