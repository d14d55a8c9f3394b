/*
 * Finishes each enqueued report: a response's body is closed, and a transport failure has its
 * stack trace printed.
 */
package com.lorvinix.lorvinix.model

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class GraylogResponseCallback : Callback {

    override fun onResponse(call: Call, response: Response) {
        response.body?.close()
    }

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }
}
