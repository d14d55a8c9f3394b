/*
 * Logs each received Throwable's full stack trace as an error through AppLog under the tag
 * SyncingPlaylistSongs.
 */
package app.core;

import android.util.Log;

import app.logging.AppLog;

import io.reactivex.functions.Consumer;

public final class SyncErrorLogger implements Consumer
{
    @Override
    public final void accept(final Object o)
    {
        AppLog.INSTANCE.error("SyncingPlaylistSongs", Log.getStackTraceString((Throwable) o));
    }
}
