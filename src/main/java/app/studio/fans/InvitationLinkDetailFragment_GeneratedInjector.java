/*
 * Installed in FragmentComponent so that the component exposes inject.
 * Hilt_InvitationLinkDetailFragment casts its component to this interface on first attach.
 */
package app.studio.fans;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InvitationLinkDetailFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface InvitationLinkDetailFragment_GeneratedInjector {
  void inject(InvitationLinkDetailFragment fragment);
}
