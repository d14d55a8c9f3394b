package app.core

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Ends a fire-and-forget log upload: the response is closed so its connection is released, and a
 * failed upload is only printed, since reporting it would log again.
 */
class GraylogCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        response.close()
    }
}
