/*
 * Hilt entry point, installed in the fragment component, whose single method performs member
 * injection on the PlaylistBottomSheet passed to it.
 */
package app.account.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PlaylistBottomSheet.class
)
@GeneratedEntryPoint
public interface FragmentInjector {
  void injectPlaylistBottomSheet(PlaylistBottomSheet arg0);
}
