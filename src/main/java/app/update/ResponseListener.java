/*
 * Callback contract for FetchThread: parse turns the body into update info, and deliver receives
 * the result.
 */
package app.update;

import app.update2.AppUpdateConfig;

public interface ResponseListener<T extends AppUpdateConfig> {
    
    void deliver(T parsedResponse);
    
    InAppUpdateInfo parse(String conn);
}
