/*
 * Fragment-component entry point that HiltListFragment casts its generated component to, so that
 * its one method injects a GiveawayListFragment's fields.
 */
package app.hilt.listfragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = GiveawayListFragment.class)
@GeneratedEntryPoint
public interface InjectableListFragmentInjector {
  void injectInjectableListFragment(GiveawayListFragment fragment);
}
