package app.support

import android.graphics.Bitmap
import android.net.Uri
import app.logging.LogDispatcher
import com.facebook.datasource.DataSources
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.request.ImageRequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Blocks an IO thread (not the caller's, which may be the main thread that the pipeline needs)
 * until the fetch finishes. Any failure or non-bitmap image yields null, and errors are logged
 * rather than thrown.
 */
suspend fun ReferenceHolder.processUri(
    uri: Uri,
    context: CoroutineScope
): Bitmap? = withContext(Dispatchers.IO) {
    try {
        val request = ImageRequestBuilder
            .newBuilderWithSource(uri)
            .build()

        val dataSource = Fresco.getImagePipeline()
            .fetchDecodedImage(request, context)

        try {
            val result = DataSources.waitForFinalResult(dataSource)

            if (result != null) {
                // Holding the result reference keeps the returned bitmap valid after the data
                // source is closed.
                references.add(result)
                val image = result.get()
                if (image is CloseableBitmap) {
                    // This doesn't copy the bitmap, just provides access to the underlying one
                    image.underlyingBitmap
                } else {
                    null
                }
            } else {
                null
            }
        } finally {
            dataSource.close()
        }
    } catch (e: Exception) {
        LogDispatcher.errorAll("FrescoBitmapHelper", "Failed to fetch bitmap from URI: $uri", e)
        null
    }
}
