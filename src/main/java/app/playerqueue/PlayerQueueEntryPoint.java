package app.playerqueue;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The fragment component must implement this for the cast in BaseFragment.injectOnce to succeed.
 */
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = PlayerQueueFragment.class
)
public interface PlayerQueueEntryPoint {
  void injectPlayerQueueFragment(PlayerQueueFragment fragment);
}
