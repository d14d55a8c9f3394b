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

    /**
     * Images that fail with IOException are left out, so the result can be shorter than images and
     * indexes may not line up. An empty input gives an empty list.
     */
    override fun call(): List<Uri?> = mutableListOf<Uri?>().apply {
        images.forEach { bitmap ->
            try {
                // Every image is saved with the same file name under host.cacheFileName.
                this.add(bitmap.saveBitmapToShareUri(context, path = host.cacheFileName, filename = "soundbox_liked_show"))
            } catch (e: IOException) {
                LogDispatcher.debugAll(
                    message = "save image error",
                    details = "IOException while trying to write file for sharing: ${e.message}",
                    null
                )
            }
        }
    }
}
