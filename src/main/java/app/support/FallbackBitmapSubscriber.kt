/*
 * Reports a bitmap for a prefetched url to the prefetcher's listener. When the pipeline yields no
 * bitmap, it refetches the url through BitmapLoader on the calling thread and forwards that result
 * instead, which is null on failure.
 */
package app.support

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest

class FallbackBitmapSubscriber(
    val prefetcher: ImagePrefetcher,
    val loader: BitmapLoader,
    val url: String
): BaseBitmapDataSubscriber() {

    override fun onNewResultImpl(bitmap: Bitmap?) {
        if (bitmap != null) prefetcher.listener?.onBitmapLoaded(bitmap)
        else {
            // Replaces any listener already set on loader.
            loader.listener = PrefetchFallbackListener(prefetcher)
            loader.fetchBitmap(ImageRequest.fromUri(url), true)
        }
    }

    /**
     * A failure here produces no callback at all.
     */
    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {

    }

    class PrefetchFallbackListener(val prefetcher: ImagePrefetcher) :
        BitmapLoader.BitmapListener {
        override fun onBitmapLoaded(bitmap: Bitmap?) {
            prefetcher.listener?.onBitmapLoaded(bitmap)
        }
    }

}
