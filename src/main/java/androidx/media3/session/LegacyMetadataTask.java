/*
 * Holds one value that serves as a listener event, a legacy session task or a remote controller
 * task. The legacy path needs a MediaSessionLegacyStub payload, the remote path a MediaMetadata
 * and the listener path a PlayerInfo.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Forwards a captured value to a fixed static handler for each implemented callback interface.
 */
public final class LegacyMetadataTask
    implements ListenerSet.Event,
           MediaSessionLegacyStub.SessionTask,
           MediaSessionImpl.RemoteControllerTask {

  /**
   * Only the cast matching the type it was built with succeeds.
   */
  public final Object payload;

  public LegacyMetadataTask(Object payload) {
    this.payload = payload;
  }

  @Override
  public void invoke(Object target) {
    MediaControllerImplBase.m0((PlayerInfo) payload, (Player.Listener) target);
  }

  @Override
  public void run(MediaSession.ControllerCb controller, int seq) {
    MediaSessionImpl.PlayerListener.v((MediaMetadata) payload, controller, seq);
  }

  @Override
  public void run(MediaSession.ControllerInfo controller) {
    MediaSessionLegacyStub.o((MediaSessionLegacyStub) payload, controller);
  }
}
