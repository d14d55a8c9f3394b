/*
 * Request pairing the URL to fetch with the listener that parses the response body.
 */
package app.update;

public final class FetchRequest {

    public String url;
    public ResponseListener listener;
}
