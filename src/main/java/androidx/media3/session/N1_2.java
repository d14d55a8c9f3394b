/*
 * Stateless task with two uses. As a media-item player task it forwards the player, controller and
 * item list to a static handler. As a controller task it reports the first rendered frame to the
 * controller it receives.
 */
package androidx.media3.session;

import java.util.List;

public final class N1_2 implements MediaControllerStub.ControllerTask, MediaSessionStub.MediaItemPlayerTask {
    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.j0(playerWrapper, controllerInfo, list);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        // No state is captured, so one instance can serve any controller.
        mediaControllerImplBase.onRenderedFirstFrame();
    }
}
