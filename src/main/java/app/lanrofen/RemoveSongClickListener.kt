/*
 * Click handler bound to one fixed position; each click asks the activity's presenter to
 * showCachedPage for that position.
 */
package app.lanrofen

import android.view.View
import com.lorvinix.lorvinix.view.activity.playlist.lanrofen.LanroFenSongsActivity

class RemoveSongClickListener(val activity: LanroFenSongsActivity,
                              val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.presenter.showCachedPage(position)
    }
}
