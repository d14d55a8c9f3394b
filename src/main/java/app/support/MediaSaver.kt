/*
 * Writes either an MP4 container or a bitmap into a new shared MediaStore entry, and also offers
 * small helpers to create and recursively delete directories on disk. saveToMediaStore inserts a
 * row first and then streams the content into it. If any step after the insert fails, it removes
 * that row again, so the store is not left with an empty entry. The enum supplies both the MIME
 * string written to the row and the choice between the video and image collections.
 */
package app.support

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.coremedia.iso.boxes.Container
import java.io.File
import java.io.IOException
import java.nio.channels.Channels

object MediaSaver {

    /**
     * Each constant's string is stored as the row's MIME_TYPE. The constant itself also decides
     * which MediaStore collection receives the row.
     */
    enum class MediaType2(val type: String) {
        MP4("video/mp4"),
        PNG("image/png")
    }

    /**
     * Joins the names with "/" under the absolute base path. The File is returned whether or not
     * mkdirs succeeded, so callers that need the directory must check that it exists.
     */
    fun createDirectory(baseDirectory: File, directoryName: String): File {
        val directory = File(baseDirectory.absoluteFile.toString() + "/" + directoryName)

        if (!directory.exists()) {
            directory.mkdirs()
        }

        return directory
    }

    /**
     * @return true if and only if the file or entire directory was successfully deleted.
     *      false if neither a file nor a directory.
     */
    fun deleteRecursively(what: File): Boolean {
        if (what.isDirectory) {
            // list() can return null, for example on an I/O error. In that case no child is
            // visited and only the directory itself is deleted.
            val children = what.list()
            children?.forEach {
                val success = deleteRecursively(File(what, it))
                // Stops at the first child that cannot be deleted and returns false, so the
                // remaining siblings and this directory are left in place.
                if (!success) {
                    return false
                }
            }

            // The directory can only be removed once it is empty, which is why the children are
            // deleted first.
            return what.delete()
        } else if (what.isFile) {
            return what.delete()
        }

        return false
    }

    /**
     * file must be a Container or a Bitmap; any other type throws after the row has been created.
     * The method either returns the new row's Uri or throws, and it never returns null.
     */
    fun saveToMediaStore(file: Any, mimeType: MediaType2, fileName: String): Uri? {
        var uri: Uri? = null
        try {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            }

            val collection = when (mimeType) {
                MediaType2.MP4 -> {
                    // From Android Q on, the primary external volume is addressed explicitly;
                    // older releases use the legacy external content Uri.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    }
                    else{
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                }
                MediaType2.PNG -> {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    }
                    else{
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                }
            }

            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType.type)
            val resolver = AppHelper.appContext.contentResolver
            // Assigning uri before anything is written lets the catch block find and delete the
            // row if writing fails.
            uri = resolver.insert(
                    collection,
                    contentValues
            ) ?: throw IOException("Failed to create new MediaStore record.")

            resolver.openOutputStream(uri)?.use {
                when(file) {
                    is Container -> {
                        file.writeContainer(Channels.newChannel(it))
                    }

                    is Bitmap -> {
                        // PNG is lossless, so the quality argument of 100 has no effect on the
                        // output.
                        file.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }

                    else -> throw Exception("Unknown file type")
                }
            } ?: throw IOException("Failed to open output stream.")
            return uri
        } catch (e: Throwable) {
            // Catches Throwable and rethrows it unchanged, so callers still see the original
            // failure once the row is gone.
            uri?.let { orphanUri ->
                // Don't leave an orphan entry in the MediaStore
                AppHelper.appContext.contentResolver.delete(orphanUri, null, null)
            }
            throw e
        }
    }
}
