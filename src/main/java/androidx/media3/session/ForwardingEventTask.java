/*
 * Lets one stored value act as a listener event, a session task or a remote controller task, with
 * each method casting it to the type its handler needs. As a session task it returns the result of
 * MediaSessionStub.p0 unchanged.
 */
package androidx.media3.session;

import android.app.PendingIntent;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Forwards a captured value to a fixed static handler for each implemented callback interface.
 */
public final class ForwardingEventTask
    implements ListenerSet.Event,
        MediaSessionStub.SessionTask,
        MediaSessionImpl.RemoteControllerTask {
  /**
   * Its type must match the interface the instance is used through; a mismatched call fails with
   * ClassCastException.
   */
  public final Object payload;

  public ForwardingEventTask(Object payload) {
    this.payload = payload;
  }

  @Override
  public void invoke(Object listener) {
    MediaControllerImplBase.m((PlayerInfo) payload, (Player.Listener) listener);
  }

  @Override
  public Object run(MediaSessionImpl session, MediaSession.ControllerInfo controller, int seq) {
    return MediaSessionStub.p0(
        (MediaSessionStub.ControllerPlayerTask) payload, session, controller, seq);
  }

  @Override
  public void run(MediaSession.ControllerCb controller, int seq) {
    MediaSessionImpl.y((PendingIntent) payload, controller, seq);
  }
}
