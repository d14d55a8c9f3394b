/*
 * Hilt entry point installed in the fragment component, which the injectable muted-user list base
 * calls once on attach to inject the fragment.
 */
package app.ui.listeners;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MutedUserListFragment.class
)
public interface MutedUserListFragmentEntryPoint {
  void inject(MutedUserListFragment fragment);
}
