/*
 * On cancel it only reads the runtime class of the target sheet's dialog and does nothing else.
 */
package app.dialog2

import android.content.DialogInterface
import com.lorvinix.lorvinix.utils.image.ImageSourceSheet

class DialogCancelListener(private val target: ImageSourceSheet) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        target.dialog::class.java
    }
}
