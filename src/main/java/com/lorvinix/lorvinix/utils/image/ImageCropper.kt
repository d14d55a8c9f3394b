/*
 * Runs a crop screen through the activity's result registry and reports the outcome through
 * Callback. The launcher is registered at construction, keyed from this instance's hashCode.
 * Because the registration has no lifecycle owner, the owner must unregister it, which ImagePicker
 * does in onDestroy.
 */
package com.lorvinix.lorvinix.utils.image

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.lorvinix.lorvinix.R
import core.createHashKey

class ImageCropper(
    val activity: ComponentActivity,
    callback: CropCallbackBridge
) {
    val callback: Callback = callback

    val cropLauncher: ActivityResultLauncher<CropImageContractOptions> =
        activity.activityResultRegistry.register(
            createHashKey(hashCode(), "request_clip_image_"),
            CropImageContract()
        ) { result ->
            if (result.isSuccessful) {
                // A successful result with no content URI, or a failure with no error, stops here,
                // and neither callback method is called.
                val uri = result.uriContent ?: return@register
                callback.onImageCropped(uri)
            } else {
                val error = result.error ?: return@register
                callback.onCropError(error.message ?: "")
            }
        }

    fun launch(uri: Uri, aspectRatioX: Int, aspectRatioY: Int) {
        val cropOptions = CropImageOptions().apply {
            this.aspectRatioX = aspectRatioX
            this.aspectRatioY = aspectRatioY
            // Only an exact 1:1 ratio gets the 360x360 minimum; every other ratio, 16:9 included,
            // gets 640x480.
            if (aspectRatioX == 1 && aspectRatioY == 1) {
                minCropResultWidth = 360
                minCropResultHeight = 360
            } else {
                minCropResultWidth = 640
                minCropResultHeight = 480
            }
            allowRotation = true
            guidelines = CropImageView.Guidelines.ON_TOUCH
            cropMenuCropButtonTitle = activity.getString(R.string.done)
            activityTitle = activity.getString(R.string.crop_photo)
            // Keeps the crop frame at aspectRatioX:aspectRatioY while the user resizes it.
            fixAspectRatio = true
        }
        val options = CropImageContractOptions(uri, cropOptions)
        cropLauncher.launch(options)
    }

    interface Callback {
        fun onImageCropped(uri: Uri)
        fun onCropError(message: String)
    }
}
