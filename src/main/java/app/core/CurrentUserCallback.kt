/*
 * Adapts one class to two one-argument callbacks, chosen by kind. With kind 0 it takes a request
 * error and returns Unit. With any other kind it takes a song and returns whether the song may be
 * listed.
 */
package app.core

import app.display.SongItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.exception.NetworkException

class CurrentUserCallback(private val currentUserManager: CurrentUserManager, private val kind: Int) : Function1<Any, Any> {

    // kind 0 handles request errors; any other kind tells whether a song may be shown
    override fun invoke(input: Any): Any {
        when (kind) {
            0 -> {
                val e = input as Throwable
                // Errors that are not a NetworkException give null here and take the else branch.
                // A 401 status clears the stored session, passing null for both values, before it
                // logs.
                if ((e as? NetworkException)?.networkError?.statusCode == 401) {
                    currentUserManager.updateSession(null, null)
                    Throwable("invalid token condition").printStackTrace()
                } else {
                    e.printStackTrace()
                }
                return Unit
            }
            else -> {
                val song = input as Song
                // The author flag comes from comparing the song's user with the current user, so
                // the author's own private or blocked songs return true.
                return when (SongItem(song).getVisibility(currentUserManager.isCurrentUser(song.user))) {
                    SongItem.Visibility.PUBLIC,
                    SongItem.Visibility.PRIVATE_BUT_I_AM_AUTHOR,
                    SongItem.Visibility.BLOCKED_BUT_I_AM_AUTHOR -> true
                    SongItem.Visibility.PRIVATE,
                    SongItem.Visibility.BLOCKED,
                    SongItem.Visibility.DELETE -> false
                }
            }
        }
    }
}
