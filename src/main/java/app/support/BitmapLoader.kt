/*
 * Fetches a decoded image through Fresco's pipeline, hands its bitmap to listener, and can start
 * palette generation for paletteListener. fetchBitmap stores the data source so cancelFetch can
 * close it. It also stores the image reference in imageRef, which keeps the bitmap alive until
 * releaseImage closes it.
 */
package app.support

import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import app.callbacks.CallbackDispatcher
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import java.util.concurrent.AbstractExecutorService

class BitmapLoader {

    var imageRef: CloseableReference<CloseableImage>? = null
    var dataSource: DataSource<CloseableReference<CloseableImage>>? = null

    var listener: BitmapListener? = null

    var paletteListener: PaletteListener? = null

    fun fetchUrl(url: String){
        fetchBitmap(ImageRequest.fromUri(url), false)
    }

    fun fetchBitmap(request: ImageRequest?, blocking:Boolean) {
        val imagePipeline = Fresco.getImagePipeline()
        dataSource = imagePipeline.fetchDecodedImage(request, null)
        val dataSubscriber = object: BaseDataSubscriber<CloseableReference<CloseableImage>>(){

            override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                // Intermediate results, such as progressive scans, are skipped, and only the
                // finished result goes on.
                if (dataSource != null && !dataSource.isFinished) return
                imageRef = dataSource?.result
                // A missing result, or an image that is not a bitmap, ends here without any
                // listener call.
                val sourceBitmap = try { (imageRef?.get() as CloseableBitmap).underlyingBitmap }
                catch (e: Exception) { return }

                if (listener != null && !sourceBitmap.isRecycled) listener?.onBitmapLoaded(sourceBitmap)

                if (paletteListener != null) {
                    Palette.from(sourceBitmap).generate(
                        CallbackDispatcher(this@BitmapLoader, 13)
                    )
                }
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {

                // A failure reaches listener as a null bitmap, and paletteListener is not told.
                listener?.onBitmapLoaded(null)
            }
        }
        val executor: AbstractExecutorService
        // When blocking, callbacks run on whichever thread delivers the result; otherwise they run
        // on the UI thread.
        if (blocking) executor = CallerThreadExecutor.getInstance()
        else executor = UiThreadImmediateExecutorService.getInstance()

        dataSource?.subscribe(dataSubscriber, executor)
    }


    fun cancelFetch(){
        // Closing the data source cancels the fetch, and the isClosed check skips a second close.
        if (dataSource != null && dataSource?.isClosed == false) {
            dataSource?.close()
        }
    }


    fun releaseImage(){
        // closeSafely accepts null, so this can be called before any result arrives or more than
        // once.
        CloseableReference.closeSafely(imageRef)
        imageRef = null
    }

    interface BitmapListener {
        fun onBitmapLoaded(bitmap: Bitmap?)
    }

    interface PaletteListener {
        fun onPaletteGenerated(palette: Palette?)
    }
}
