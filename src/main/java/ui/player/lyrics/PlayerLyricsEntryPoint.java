package ui.player.lyrics;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The fragment component must implement this for the cast in BaseLyricsFragment.injectOnce to
 * succeed.
 */
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = PlayerLyricsFragment.class
)
public interface PlayerLyricsEntryPoint {
  void injectPlayerLyricsFragment(PlayerLyricsFragment fragment);
}
