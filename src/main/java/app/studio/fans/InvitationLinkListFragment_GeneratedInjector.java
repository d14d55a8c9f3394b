/*
 * Hilt_InvitationLinkListFragment casts its fragment component to this interface and calls inject
 * once; installing it in FragmentComponent makes that cast succeed.
 */
package app.studio.fans;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InvitationLinkListFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface InvitationLinkListFragment_GeneratedInjector {
  void inject(InvitationLinkListFragment fragment);
}
