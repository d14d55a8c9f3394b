/*
 * Looks up an already downloaded copy of a shareable item's image in the image pipeline's
 * small-image disk cache and returns it as a file Uri. It never starts a download.
 */
package app.support

import android.net.Uri
import com.facebook.binaryresource.FileBinaryResource
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.lorvinix.lorvinix.model.domain.ShareableItem

fun ShareableItem.getCachedImageUri(): Uri? {
    val uri = shareableIemDisplayModel.imageUri
    // An empty Uri string skips the lookup and returns null.
    if (uri.toString().isNotEmpty())
    {
        val imageRequest = ImageRequest.fromUri(uri)
        val requestBuilder = ImageRequestBuilder.fromRequest(imageRequest)
                .setResizeOptions(ResizeOptions.forDimensions(155, 155))

        requestBuilder.build().apply {
            // The encoded cache key comes from this resized request, with the item itself passed
            // as the caller context.
            val cacheKey = DefaultCacheKeyFactory.getInstance()
                    .getEncodedCacheKey(
                            this,
                            this@getCachedImageUri
                    )
            // Look up the encoded image in the small image disk cache
            val binaryResource = ImagePipelineFactory.getInstance()
                    .diskCachesStoreSupplier.get().smallImageFileCache.getResource(cacheKey)
            // Only a file-backed resource yields a path. A cache miss or any other resource type
            // falls through to null.
            if (binaryResource is FileBinaryResource)
            {
                val file = binaryResource.file
                return Uri.fromFile(file)
            }
        }
    }
    return null
}
