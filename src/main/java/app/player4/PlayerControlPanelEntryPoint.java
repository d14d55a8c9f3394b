package app.player4;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The fragment component must implement this for the cast in HostFragment.injectOnce to succeed.
 */
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = PlayerControlPanelFragment.class
)
public interface PlayerControlPanelEntryPoint {
  void injectPlayerControlPanelFragment(PlayerControlPanelFragment fragment);
}
