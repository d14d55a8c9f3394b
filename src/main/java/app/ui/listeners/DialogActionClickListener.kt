package app.ui.listeners

import android.content.DialogInterface
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity

/**
 * Every index finishes the export activity. The dialog and which arguments are ignored.
 */
class DialogActionClickListener(
  val target: Any,
  val actionIndex: Int
) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
    when (actionIndex) {
      else -> (target as ExportVideoActivity).finish()
    }
  }
}
