/*
 * Saves a bitmap through saveBitmapToShareUri when type is 0. It casts first to the bitmap, second
 * to the Context and third to the presenter whose sharePath is the target folder. Any other type
 * returns null.
 */
package app.clap

import android.content.Context
import android.graphics.Bitmap
import app.logging.LogDispatcher
import app.util.saveBitmapToShareUri
import java.io.IOException
import java.util.concurrent.Callable

class ClapCardShareTask(private val first: Any?, private val type: Int, private val second: Any?, private val third: Any?) : Callable<Any?> {
    override fun call(): Any? {
        when (type) {
            0 -> {
                // Arguments of the wrong type throw ClassCastException, which is not caught here.
                return with(first as Bitmap) {
                    return@with try {
                        saveBitmapToShareUri(
                                second as Context,
                                (third as ClapCardSharePresenter).sharePath,
                                "example_clap_card")
                    } catch (exception: IOException) {
                        // Write failures are logged and turned into a null result.
                        LogDispatcher.debugAll("ClapCardPresenter", "IOException while trying to write file for sharing: ${exception.message}", null)
                        null
                    }
                }
            }
            else -> return null
        }
    }
}
