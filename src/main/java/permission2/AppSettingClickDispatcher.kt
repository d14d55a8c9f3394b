package permission2

import android.content.DialogInterface
import app.lorderio.SongDetailFragment
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity

/**
 * Dialog button handler whose [kind] picks the branch, and [target] must be the type that branch
 * casts it to: 1 leaves a [SongDetailFragment] once its removal is confirmed, 2 closes an
 * [ExportVideoActivity] whose song may not be exported.
 */
class AppSettingClickDispatcher(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> (target as SongDetailFragment).closeScreen()
            else -> (target as ExportVideoActivity).finish()
        }
    }
}
