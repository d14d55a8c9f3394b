/*
 * Runnable posted to the main looper by FetchThread; it passes the parsed update config to the
 * request's listener.
 */
package app.update;

import app.update2.AppUpdateConfig;

public final class ResultDispatcher implements Runnable {
    public final FetchRequest request;
    public final AppUpdateConfig config;

    public ResultDispatcher(FetchRequest fetchRequest, AppUpdateConfig updateConfig) {
        this.request = fetchRequest;
        this.config = updateConfig;
    }

    @Override
    public final void run() {
        // The listener is read from the request at run time, so a listener swapped on the request
        // after posting is the one that receives the result.
        this.request.listener.deliver(this.config);
    }
}
