package picker

import android.content.DialogInterface
import com.lorvinix.lorvinix.utils.image.ImageSourceSheet

/**
 * Click listener of the image picker's source dialog. [kind] names the dialog it serves (1: the
 * camera-or-gallery list); the tapped entry, in the order the dialog lists them, goes to the
 * [sheet]'s callback: the first takes a photo, the second opens the gallery.
 */
class SourceClickListener(private val sheet: ImageSourceSheet, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            0 -> sheet.callback.onFirstOptionSelected()
            1 -> sheet.callback.onSecondOptionSelected()
        }
    }
}
