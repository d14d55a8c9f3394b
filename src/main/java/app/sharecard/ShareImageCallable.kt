package app.sharecard

import android.content.Context
import android.graphics.Bitmap
import app.logging.AppLog
import app.util.saveBitmapToShareUri
import java.io.IOException
import java.util.concurrent.Callable

/**
 * Fields are untyped because each kind reads them differently. Kind 0 expects Bitmap, Context and
 * CoverCardPresenter.
 */
class ShareImageCallable(
    val bitmapOrKey: Any?,
    val kind: Int,
    val contextOrCache: Any?,
    val ownerOrKey: Any?
) : Callable<Any?> {
    override fun call(): Any? {
        // kind 0 writes the bitmap to a shareable file
        return when(kind) {
            else -> {
                // A wrong argument type fails here with ClassCastException, which propagates
                // because it is not an IOException.
                val bitmap = bitmapOrKey as Bitmap
                val owner = ownerOrKey as CoverCardPresenter
                try {
                    val context = contextOrCache as Context
                    bitmap.saveBitmapToShareUri(context, owner.sharePath, "lorvinix_cover_card")
                } catch (e: IOException) {
                    AppLog.debugAll(
                        "save image error",
                        "IOException while trying to write file for sharing: ${e.message}",
                        null
                    )
                    // A write failure becomes a null result instead of an exception.
                    null
                }
            }
        }
    }
}
