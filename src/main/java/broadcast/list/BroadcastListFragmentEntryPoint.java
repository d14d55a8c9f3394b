/*
 * Hilt entry point in the fragment component; InjectableFragmentBase calls injectFragment on it
 * through the fragment's generated component to fill a BroadcastListFragment's injected members.
 */
package broadcast.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BroadcastListFragment.class
)
@GeneratedEntryPoint
public interface BroadcastListFragmentEntryPoint {
  void injectFragment(BroadcastListFragment broadcastListFragment);
}
