/*
 * Opens a SongDetailFragment for the given song as a child fragment of the profile. The list
 * item's cover view is passed as the shared element, linking the tapped cover to the opened
 * detail.
 */
package app.userprofile2

import android.view.View
import app.lorderio.SongDetailFragment
import app.util.addChildFragment
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.widget.ListSpotSong

class SongCoverClickListener(
    private val fragment: UserProfileFragment,
    private val song: Song,
    private val listSpotSong: ListSpotSong
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.addChildFragment(
            SongDetailFragment.newInstance(song),
            sharedElement = listSpotSong.cover
        )
    }
}
