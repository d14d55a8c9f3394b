/*
 * Writes each bitmap to a share URI on whichever thread runs call. It uses the presenter's
 * cacheFileName as the directory and the same prefix for every file, and returns the URIs in input
 * order.
 */
package app.compat

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.logging.LogDispatcher
import app.util.saveBitmapToShareUri
import java.io.IOException
import java.util.concurrent.Callable

class SaveImagesCallable(
    private val images: List<Bitmap>,
    private val context: Context,
    private val host: TimetableSharePresenter
) : Callable<List<Uri?>> {

    override fun call(): List<Uri?> = mutableListOf<Uri?>().apply {
        images.forEach { bitmap ->
            try {
                // Every image is saved under host.cacheFileName with the same name prefix.
                this.add(bitmap.saveBitmapToShareUri(context, directoryName = host.cacheFileName, prefix = "soundbox_liked_show"))
            } catch (e: IOException) {
                // A bitmap whose save throws IOException is logged and skipped, so the result can
                // be shorter than images.
                LogDispatcher.debugAll(
                    tag = "save image error",
                    message = "IOException while trying to write file for sharing: ${e.message}",
                    null
                )
            }
        }
    }
}
