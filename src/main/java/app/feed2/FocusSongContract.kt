/*
 * Declares loading a user's focus song into a view, bound to a disposable lifecycle owner, and
 * playing a song.
 */
package app.feed2

import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import app.lifecycle.DisposableComponent

interface FocusSongContract {
    fun loadFocusSong(
        user: User,
        view: FocusSongPresenter.FocusSongView,
        lifecycleOwner: DisposableComponent
    )

    fun playSong(song: Song)
}
