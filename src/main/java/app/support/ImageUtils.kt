/*
 * Turns image URIs into multipart upload parts. compressImageToStream decodes a file path or
 * content URI into a bitmap, fixes EXIF orientation on the file path, and re-encodes it as JPEG at
 * falling quality until it is under 2 MiB. readAllBytes copies that stream into a byte array.
 * getFileName looks up a display name. createImagePart chains the three, and if any step throws or
 * yields no bytes, it sends the URI's own text as the part body. createTextPart wraps a plain
 * string.
 */
package app.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import app.logging.AppLog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object ImageUtils {

    // Method to compress the image. Ensure final image is less than 2MB.
    fun compressImageToStream(context: Context, uri: Uri): ByteArrayInputStream {
        // Stays null for any other scheme or when decoding fails, and the later bitmap!! then
        // throws.
        var bitmap: Bitmap? = null
        when (uri.scheme) {
            null, "file" -> {
                // uri.path!! throws when the URI has no path.
                val path = File(uri.path!!).absolutePath
                val exif = ExifInterface(path)
                val orientation: Int = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )
                val bitmapOrigin = BitmapFactory.decodeFile(path)
                var newBitmap: Bitmap? = null
                var needNewBitmap = false
                val matrix = Matrix()
                // NORMAL and UNDEFINED match no case, so the decoded bitmap is used untouched.
                // Each case builds the matrix that undoes the stored orientation.
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                        matrix.setRotate(90.toFloat())
                        needNewBitmap = true
                    }

                    ExifInterface.ORIENTATION_ROTATE_180 -> {
                        matrix.setRotate(180.toFloat())
                        needNewBitmap = true
                    }

                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                        matrix.setRotate(-90.toFloat())
                        needNewBitmap = true
                    }

                    ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                        matrix.setScale(-1.toFloat(), 1.toFloat())
                        needNewBitmap = true
                    }

                    ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                        matrix.setRotate(180.toFloat())
                        // Rotating 180 degrees and then mirroring horizontally equals a vertical
                        // flip; postScale applies after the rotation.
                        matrix.postScale(-1.toFloat(), 1.toFloat())
                        needNewBitmap = true
                    }

                    ExifInterface.ORIENTATION_TRANSPOSE -> {
                        matrix.setRotate(90.toFloat())
                        matrix.postScale(-1.toFloat(), 1.toFloat())
                        needNewBitmap = true
                    }

                    ExifInterface.ORIENTATION_TRANSVERSE -> {
                        matrix.setRotate(-90.toFloat())
                        matrix.postScale(-1.toFloat(), 1.toFloat())
                        needNewBitmap = true
                    }
                }
                if (needNewBitmap) {
                    try {
                        // Apply the EXIF orientation; on failure no bitmap is kept
                        newBitmap = Bitmap.createBitmap(
                            bitmapOrigin,
                            0,
                            0,
                            bitmapOrigin.width,
                            bitmapOrigin.height,
                            matrix,
                            true
                        )
                        // The rotated copy replaces the original, so the original's pixel memory
                        // is released at once.
                        bitmapOrigin.recycle()
                        bitmap = newBitmap
                    } catch (oomException: OutOfMemoryError) {
                        oomException.printStackTrace()
                    }
                } else {
                    bitmap = bitmapOrigin
                }
            }

            "content" -> {
                try {
                    // use closes the descriptor after decoding. No EXIF correction is made on this
                    // path.
                    context.contentResolver.openFileDescriptor(uri, "r")!!.use { pfd ->
                        val fd = pfd.fileDescriptor
                        bitmap = BitmapFactory.decodeFileDescriptor(fd)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        val outputStream = ByteArrayOutputStream()
        // Compress the image iteratively until the size is less than 2MB
        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        var quality = 90

        // :Compress iteratively until image size <2 mb
        while ((outputStream.toByteArray().size / (1024 * 1024)) >= 2) {
            // Discards the previous encoding so each check measures a single JPEG.
            outputStream.reset()
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            quality -= 10
        }
        return ByteArrayInputStream(outputStream.toByteArray())
    }

    /**
     * Copies the stream in 1 KiB chunks until read returns -1. Returns null only when an
     * IOException is caught and logged.
     */
    fun readAllBytes(inputStream: ByteArrayInputStream): ByteArray? {
        val baos = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var bytesRead: Int
        try {
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                baos.write(buffer, 0, bytesRead)
            }
            val byteArray: ByteArray = baos.toByteArray()
            baos.close()
            return byteArray
        } catch (e: IOException) {
            AppLog.errorAll(
                "ParseToByteArray", "Error when parsing: ${e.stackTraceToString()}",
                null
            )
            return null
        }
    }

    /**
     * Returns the last path segment for null and file schemes. For content URIs it returns
     * DISPLAY_NAME from the first row. It returns null for other schemes, a null cursor or an
     * empty result.
     */
    fun getFileName(context: Context, uri: Uri): String? {
        var fileName: String? = null
        when (uri.scheme) {
            null -> {
                fileName = uri.lastPathSegment
            }

            "file" -> {
                fileName = uri.lastPathSegment
            }

            "content" -> {
                val cursor = context.contentResolver.query(
                    uri,
                    arrayOf(MediaStore.Images.ImageColumns.DISPLAY_NAME),
                    null, null, null
                )
                cursor?.let {
                    if (cursor.moveToFirst())
                        fileName =
                            cursor.getString(it.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME))
                    cursor.close()
                }
            }
        }
        return fileName
    }

    fun createTextPart(text: String): RequestBody {
        return text.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    }

    fun createImagePart(context: Context, fieldName: String, uri: Uri): MultipartBody.Part? {
        try {
            val image = compressImageToStream(
                context,
                uri
            )
            val requestFile = readAllBytes(image)?.let {
                it.toRequestBody(
                    "image/*".toMediaTypeOrNull(),
                    0,
                    it.size
                )
            }
            if (requestFile != null) {
                return MultipartBody.Part.createFormData(
                    fieldName,
                    getFileName(context, uri),
                    requestFile
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when readAllBytes returned null or any Exception was thrown above. The part then
        // carries the URI string instead of image bytes.
        val stringUri: String = uri.toString()
        val requestFile = stringUri.toRequestBody("image/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(fieldName, getFileName(context, uri), requestFile)
    }
}
