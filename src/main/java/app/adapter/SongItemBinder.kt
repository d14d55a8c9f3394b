/*
 * Fills one ListSong row from a PlayableItem: the cover, title, an optional meta line, and a
 * status label. The meta line comes from the config's custom provider when it returns text;
 * otherwise it is built from the item's own fields. Songs take their status label from their own
 * song status. Every other item takes it from the visibility the caller passes in, and only the
 * three visibilities the author may see can be bound.
 */
package app.adapter

import android.content.Context
import app.display.PlayableVisibilityChecker
import app.util.SongStatus
import app.extensions.joinWithBullets
import app.util.setGone
import app.util.setVisible
import app.util.toSongStatus
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.widget.ListSong

object SongItemBinder {

    /**
     * Each call always writes the title, cover image, transition name and status view. The meta
     * text is written only when showMetaText is true, and the placeholder only when the config
     * supplies one.
     */
    fun bind(
        itemView: ListSong,
        context: Context,
        playableItem: PlayableItem,
        renderState: PlayableVisibilityChecker.Visibility,
        config: SongListAdapter.ListSongConfig
    ) {
        // Status is switched off in the visibility config, but the status view is shown or hidden
        // directly below, per item.
        itemView.setListSongVisibilityConfig(ListSong.ListSongVisibilityConfig(
            showMetaText = config.showMetaText,
            showStatus = false
        ))
        // With a null placeHolder the cover keeps whatever placeholder image it already had.
        config.placeHolder?.let { itemView.cover.hierarchy.setPlaceholderImage(it) }
        itemView.cover.setImageURI(playableItem.image)
        // The name comes from the cover view's hashCode, so it is unique per view instance rather
        // than per item, for example "SONG_12345".
        itemView.cover.transitionName = "SONG_${itemView.cover.hashCode()}"
        itemView.title.text = playableItem.name

        if (config.showMetaText) {
            // A provider that returns null falls back to the default text below, so it can
            // override just some items.
            val customText = config.customMetaTextProvider?.invoke(playableItem)
            if (customText != null) {
                itemView.metaText.text = customText
            } else {
                // Songs show only the author's nickname; a missing nickname sets the text to null.
                if (playableItem is Song) {
                    itemView.metaText.text = playableItem.user?.profile?.nickname
                } else {
                    val nickname = playableItem.user?.profile?.nickname
                    // This is the second meta part: an album's publish year, a playlist's
                    // song-count string, or nothing for other kinds.
                    val anything: Any?
                    if (playableItem is Album) {
                        anything = playableItem.publishAt?.year
                    } else if (playableItem is Playlist) {
                        anything = context.getString(R.string.album_songs_count, playableItem.publicSongsCount)
                    } else {
                        anything = null
                    }
                    // listOfNotNull drops missing parts. A nickname and a year are joined with
                    // bullets, while a null nickname leaves only the year.
                    itemView.metaText.text = joinWithBullets(listOfNotNull(nickname, anything))
                }
            }
        }

        if (playableItem is Song) {
            // For songs the passed-in renderState is ignored; the label depends only on the song's
            // own status.
            when (playableItem.toSongStatus()) {
                SongStatus.PUBLIC -> {
                    itemView.status.setGone()
                }
                SongStatus.HIDDEN -> {
                    itemView.status.setVisible()
                    itemView.status.text = context.getString(R.string.status_private)
                }
                SongStatus.DRAFT -> {
                    itemView.status.setVisible()
                    itemView.status.text = context.getString(R.string.status_draft)
                }
                SongStatus.BLOCKED -> {
                    itemView.status.setVisible()
                    itemView.status.text = context.getString(R.string.song_status_scheduled)
                }
                SongStatus.SCHEDULED -> {
                    itemView.status.setVisible()
                    itemView.status.text = context.getString(R.string.song_status_processing)
                }
            }
        } else {
            when (renderState) {
                PlayableVisibilityChecker.Visibility.PUBLIC -> {
                    itemView.status.setGone()
                }

                PlayableVisibilityChecker.Visibility.PRIVATE_BUT_I_AM_AUTHOR -> {
                    itemView.status.setVisible()
                    itemView.status.text = context.getString(R.string.status_private)
                }

                PlayableVisibilityChecker.Visibility.BLOCKED_BUT_I_AM_AUTHOR -> {
                    itemView.status.setVisible()
                    itemView.status.text = context.getString(R.string.song_status_blocked_author)
                }

                // These three states throw, so the caller must exclude items the viewer may not
                // see before binding them.
                PlayableVisibilityChecker.Visibility.BLOCKED,
                PlayableVisibilityChecker.Visibility.PRIVATE,
                PlayableVisibilityChecker.Visibility.DELETE -> {
                    throw IllegalStateException("Should not set song information: $renderState")
                }
            }
        }
    }
}
