/*
 * On click, adds a SongDetailFragment for the song as a child of the given fragment, with the song
 * view's cover as the shared element.
 */
package app.lorderio.merch

import android.view.View
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.widget.ListSpotSong
import app.lorderio.SongDetailFragment
import app.util.addChildFragment

class SongClickListener(
    val fragment: ProfileInsightsFragment,
    val song: Song,
    val spotSongView: ListSpotSong,
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.addChildFragment(
            SongDetailFragment.newInstance(song), sharedElement = spotSongView.cover
        )
    }
}
