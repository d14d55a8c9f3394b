/*
 * Declares one members-injection method per player fragment class. It is installed in
 * FragmentComponent, so the generated fragment component implements all six methods. A caller
 * casts a fragment's component to this type and passes the fragment to the method for its class,
 * which sets that fragment's injected members.
 */
package app.player;

import account.AudioPlayerPlaylistFragment;
import audioplayer.AudioPlayerFragment;
import discover.TraditionalFeedPlayerFragment;
import feedplayer.FeedPlayerFragment;
import main.StickyPlayerFragment;
import player.TraditionalPlayerFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects TraditionalPlayerFragment, FeedPlayerFragment, StickyPlayerFragment, TraditionalFeedPlayerFragment, AudioPlayerFragment, AudioPlayerPlaylistFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PlayerFragmentInjector {
  /**
   * Each parameter type is a different fragment class, so a fragment can be passed only to the
   * method for its own class.
   */
  void injectTraditionalPlayerFragment(TraditionalPlayerFragment traditionalPlayerFragment);
  void injectFeedPlayerFragment(FeedPlayerFragment feedPlayerFragment);
  void injectStickyPlayerFragment(StickyPlayerFragment stickyPlayerFragment);
  void injectTraditionalFeedPlayerFragment(TraditionalFeedPlayerFragment traditionalFeedPlayerFragment);
  void injectAudioPlayerFragment(AudioPlayerFragment audioPlayerFragment);
  void injectAudioPlayerPlaylistFragment(AudioPlayerPlaylistFragment audioPlayerPlaylistFragment);
}
