package com.lorvinix.lorvinix.utils.image

/**
 * The choice the image picker's source dialog offers: its first option takes a photo with the
 * camera, its second picks one from the gallery. The dialog's buttons call [callback], which hands
 * the choice on to the [listener].
 */
class ImageSourceSheet(val listener: Listener) {

    interface Listener {
        fun onCameraClicked()
        fun openGallery()
    }

    /** The options of the source dialog, in the order it lists them. */
    interface OptionCallback {
        fun onFirstOptionSelected()
        fun onSecondOptionSelected()
    }

    /** The source dialog's side of the sheet: what its options do. */
    val dialog: OptionCallback = object : OptionCallback {
        override fun onFirstOptionSelected() = listener.onCameraClicked()
        override fun onSecondOptionSelected() = listener.openGallery()
    }

    val callback: OptionCallback
        get() = dialog
}
