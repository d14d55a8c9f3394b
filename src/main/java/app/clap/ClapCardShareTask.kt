package app.clap

import android.content.Context
import android.graphics.Bitmap
import app.logging.LogDispatcher
import app.util.saveBitmapToShareUri
import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.cache.BufferedDiskCache
import java.io.IOException
import java.util.concurrent.Callable

/**
 * When type is 0, first must be a Bitmap, second a Context and third a ClapCardSharePresenter.
 * Wrong types throw ClassCastException.
 */
class ClapCardShareTask(private val first: Any?, private val type: Int, private val second: Any?, private val third: Any?) : Callable<Any?> {
    override fun call(): Any? {
        when (type) {
            0 -> {
                return with(first as Bitmap) {
                    return@with try {
                        // The bitmap is saved under the presenter's sharePath.
                        saveBitmapToShareUri(
                                this,
                                second as Context,
                                (third as ClapCardSharePresenter).sharePath,
                                "example_clap_card")
                    } catch (exception: IOException) {
                        LogDispatcher.debugAll("ClapCardPresenter", "IOException while trying to write file for sharing: ${exception.message}", null)
                        // Returning null makes Single.fromCallable signal an error instead of
                        // emitting a value.
                        null
                    }
                }
            }
            else -> {
                // Any other type needs second to be a BufferedDiskCache and third a CacheKey.
                return BufferedDiskCache.f(first, second as BufferedDiskCache, third as CacheKey)
            }
        }
    }
}
