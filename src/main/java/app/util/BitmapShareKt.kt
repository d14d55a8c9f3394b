package app.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.support.AppHelper
import app.support.MediaSaver
import java.io.File
import java.io.FileOutputStream

/**
 * Saves this [Bitmap] as a temporary PNG in the app's cache directory
 * (under [directoryName]) and returns a FileProvider-backed [Uri].
 *
 * @param context       A Context used by [FileProvider.getUriForFile].
 * @param directoryName The subdirectory name under the app cache directory.
 * @param prefix        The file name prefix for the temp PNG.
 */
fun Bitmap.saveBitmapToShareUri(
    context: Context,
    directoryName: String,
    prefix: String
): Uri {
    // Use the app's cache directory to hold temporary files
    val cacheDir = AppHelper.appContext.cacheDir
    // createTempFile adds random characters to the name, so repeated shares don't overwrite each
    // other. The prefix must be at least 3 characters long.
    val tempFile = File.createTempFile(
        prefix,
        ".png",
        MediaSaver.createDirectory(cacheDir, directoryName)
    )

    val out = FileOutputStream(tempFile)
    out.use {
        // PNG is lossless, so the quality argument of 100 is ignored.
        this.compress(Bitmap.CompressFormat.PNG, 100, out)
    }
    // getUriForFile throws unless the "<package>.provider" authority covers this cache directory.

    // Provide a content:// URI for the file
    return FileProvider.getUriForFile(
        context,
        context.packageName + ".provider",
        tempFile
    )
}
