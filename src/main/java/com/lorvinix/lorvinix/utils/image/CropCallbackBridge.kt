/*
 * Forwards ImageCropper results to the owning ImagePicker's callback: a cropped image is reported
 * as selected, and a crop failure as an error.
 */
package com.lorvinix.lorvinix.utils.image

import android.net.Uri

class CropCallbackBridge(
    val picker: ImagePicker
) : ImageCropper.Callback {

    override fun onImageCropped(image: Uri) {
        picker.callback.onImageSelected(image)
    }

    override fun onCropError(error: String) {
        picker.callback.onError(error)
    }
}
