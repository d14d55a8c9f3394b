/*
 * Forwards a click on a song row's switch to the holder's callback, passing the song id and the
 * switch's checked state at click time.
 */
package app.clap4

import android.view.View
import app.binding.SwitchSettingBinding
import com.lorvinix.lorvinix.model.domain.Song

class SwitchClickListener(
    private val viewHolder: SongSwitchAdapter.SongViewHolder,
    private val song: Song,
    private val binding: SwitchSettingBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        viewHolder.switchListener.invoke(song.id, binding.switchView.isChecked)
    }
}
