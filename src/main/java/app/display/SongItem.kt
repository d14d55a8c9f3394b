/*
 * Presents a song for lists, detail screens and sharing. Most fields are copied from the song once
 * at construction, while the image and link are recomputed on each access. Visibility and lyrics
 * text are derived when asked for.
 */
package app.display

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.core.Exclusive
import app.core.GenerationType
import app.core.VisibilityState
import app.core.VisibilityStatus
import app.core.playableVisibility
import app.support.App
import app.support.GenreRepository
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song

class SongItem(
    val song: Song
) : Presentable, ShareableItemDisplayModel {

    override val title: String = song.name.orEmpty()
    override val subtitle: String = song.user?.profile?.nickname.orEmpty()
    val hasLyrics = !TextUtils.isEmpty(song.lyrics)
    val noSynopsis = TextUtils.isEmpty(song.synopsis)
    /** The introduction section shows only for a song with a synopsis. */
    val isDetailSectionVisible = !noSynopsis
    val isLike = song.isLike
    val songName = song.name
    val user = song.user
    val songLength = song.length
    /**
     * True only for songs limited to top followers; any other exclusive value reads as false.
     */
    val exclusive = song.exclusive == Exclusive.TOP_FOLLOWER
    val aiUsage: GenerationType = song.aiUsage
    val likelyNeedsAiLabel = song.isLikelyAi
    val fansName: String = song.user?.lordeRio?.fansName.orEmpty()
    val albumName = song.album?.name

    /**
     * Set only by the secondary constructor, so reading it on an item built with the primary
     * constructor throws.
     */
    lateinit var genreManager: GenreRepository

    constructor(genreManager: GenreRepository, song: Song) : this(song) {
        this.genreManager = genreManager
    }

    override val imageUri: Uri?
        get() = song.image?.let { Uri.parse(it) }

    /**
     * The path is username/songs/id/, with unpublished/ appended for a scheduled song; a song
     * without a user yields an empty string.
     */
    override val url: String
        get() {
            val user = song.user

            return if (user != null) {
                "https://www.tunespace.example/${user.username}/songs/${song.id}/${if (!song.isSchedule) "" else "unpublished/"}"
            } else {
                ""
            }
        }

    override fun getDisplayText(context: Context): String {
        return "$title - $subtitle"
    }

    enum class Visibility {
        PUBLIC, PRIVATE, PRIVATE_BUT_I_AM_AUTHOR, BLOCKED, BLOCKED_BUT_I_AM_AUTHOR, DELETE
    }

    /**
     * States are matched by equality. Visible block or private states map to the author variants,
     * and any state not listed falls to DELETE.
     */
    fun getVisibility(isPlayable: Boolean): Visibility {
        return when (song.playableVisibility(isPlayable)) {
            VisibilityState.VisibleState(VisibilityStatus.PUBLIC) -> Visibility.PUBLIC
            VisibilityState.VisibleState(VisibilityStatus.BLOCK) -> Visibility.BLOCKED_BUT_I_AM_AUTHOR
            VisibilityState.InvisibleState(VisibilityStatus.BLOCK) -> Visibility.BLOCKED
            VisibilityState.VisibleState(VisibilityStatus.PRIVATE) -> Visibility.PRIVATE_BUT_I_AM_AUTHOR
            VisibilityState.InvisibleState(VisibilityStatus.PRIVATE) -> Visibility.PRIVATE
            else -> Visibility.DELETE
        }
    }

    /**
     * LRC lyrics go through getLRCFreeLyrics first. A null or empty result is replaced by the
     * lyrics-updating message, read from the given context, or from the app context when none is
     * passed.
     */
    fun getLyricsText(context: Context?): String {
        return (if (song.isLyricLRC) song.getLRCFreeLyrics() else song.lyrics)
            .orEmpty()
            .ifEmpty {
                (context ?: App.appContext).run {
                    resources.getString(R.string.lyrics_is_updating)
                }
            }
    }
}
