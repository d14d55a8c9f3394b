/*
 * Background thread that fetches one URL and hands the response body to the request's listener for
 * parsing. Only when the parsed info reports an available update is the result posted to the main
 * looper, where ResultDispatcher delivers it. Errors end the run without any delivery. The
 * connection is disconnected on every exit path.
 */
package app.update;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FetchThread extends Thread {
    public final FetchRequest request;

    public FetchThread(FetchRequest fetchRequest) {
        this.request = fetchRequest;
    }

    @Override
    public final void run() {
        FetchRequest request = this.request;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.connect();
            InputStream inputStream;
            // Any 2xx code reads the normal stream; other codes read the error stream, so an error
            // body is parsed the same way as a success body.
            if (connection.getResponseCode() >= 200 && connection.getResponseCode() <= 299) {
                inputStream = connection.getInputStream();
            } else {
                inputStream = connection.getErrorStream();
            }
            // getErrorStream can return null when there is no body. Throwing here sends the run to
            // the catch block, so nothing is delivered.
            if (inputStream == null) {
                throw new Exception("response body is null");
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // readLine strips line terminators, so a body of "a\nb" is passed to parse as
                // "ab".
                stringBuilder.append(readLine);
            }
            bufferedReader.close();
            String body = stringBuilder.toString();
            InAppUpdateInfo response = request.listener.parse(body);
            // A non-update result is dropped here, so the listener's deliver runs only for
            // available updates and only on the main thread.
            if (response.isUpdateAvailable()) {
                new Handler(Looper.getMainLooper()).post(new ResultDispatcher(request, response));
            }
            return;
        } catch (Exception e) {
            // Any failure (a bad URL, I/O, a parse error or a null listener) ends here with
            // nothing posted; the listener is not told of the error.
            request.listener.getClass();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
