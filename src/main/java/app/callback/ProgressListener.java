/*
 * Callback that receives progress both as an integer percent and as text messages.
 */
package app.callback;

public interface ProgressListener {
    void onProgress(int percent);
    void onMessage(String message);
}
