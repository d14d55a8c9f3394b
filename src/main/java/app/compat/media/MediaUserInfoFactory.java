/*
 * Builds a MediaSessionManager.RemoteUserInfo from a process id, user id and package name, putting
 * the package name first as its constructor expects.
 */
package app.compat.media;

import android.media.session.MediaSessionManager;

public final class MediaUserInfoFactory {

    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(
            int pid, int uid, String packageName) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
