/*
 * Runs a deferred UI action chosen by kind when it is invoked as a plain () -> Unit. Kind 0 hands
 * the Feed argument to the feed list fragment presenter's fetchFeedDetail. Any other kind treats
 * the receiver as a repost view holder and the argument as its adapter feed, then fills the
 * holder's post-song view with the reposted item or with a placeholder. Receiver and argument are
 * typed Any, so if their actual types do not match the kind, invoke fails with a
 * ClassCastException.
 */
package app.feed.top

import android.net.Uri
import app.click.ItemClickListener
import app.core.isPlayablePublic
import app.display.PlayableListItem
import app.display.Presentable
import app.display.SongItem
import app.ui.anim.ClickHandler
import app.util.setDefaultBlurredImage
import app.util.setGone
import app.util.setVisible
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.RepostAlbumFeed
import com.lorvinix.lorvinix.model.domain.RepostPlaylistFeed
import com.lorvinix.lorvinix.model.domain.RepostSongFeed
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.entity.PlayableList
import com.lorvinix.lorvinix.view.fragments.feed.FeedListFragment
import feed.adapter.RepostFeedAdapter

/**
 * Deferred action. With [kind] 0 the confirmed feed is deleted by the feed list fragment's
 * presenter (fetchFeedDetail sends the delete),
 * otherwise the reposted item of an adapter feed is bound to the holder's post-song view.
 */
class FeedAction(
        val receiver: Any,
        val argument: Any,

        val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                (receiver as FeedListFragment).presenter.fetchFeedDetail(argument as Feed)
            }
            else -> {
                val holder = receiver as RepostFeedAdapter.ViewHolder
                val adapterFeed = argument as RepostFeedAdapter.AdapterFeed
                val repostFeed = adapterFeed.content
                // A null content or actionObject yields null, as does a repost type outside the
                // three listed, and each of those cases falls through to the placeholder branch
                // below.
                val playableItem: PlayableItem? = when (repostFeed) {
                    is RepostSongFeed -> repostFeed.content?.actionObject as Song?
                    is RepostAlbumFeed -> repostFeed.content?.actionObject as Album?
                    is RepostPlaylistFeed -> repostFeed.content?.actionObject as Playlist?
                    else -> null
                }
                val postSong = holder.postSongBinding.rootView
                // The item is shown only if it is present and passes isPlayablePublic under the
                // holder's publicOnly flag.
                if (playableItem != null && isPlayablePublic(playableItem, holder.publicOnly)) {
                    // Only Song and PlayableList have presenters here, so any other PlayableItem
                    // subtype throws instead of being bound.
                    val item: Presentable = when (playableItem) {
                        is Song -> SongItem(playableItem)
                        is PlayableList -> PlayableListItem(playableItem)
                        else -> throw IllegalArgumentException(
                                "Unsupported PlayableItem type: " +
                                        playableItem::class.java.simpleName)
                    }
                    val imageUri: Uri? = item.imageUri
                    // Without an image the blurred background is cleared, so it does not keep
                    // whatever was last drawn into it.
                    if (imageUri != null) setDefaultBlurredImage(postSong.getBlurBackground(), imageUri)
                    else postSong.getBlurBackground().setImageURI(null as Uri?, null)
                    postSong.getCover().setImageURI(imageUri, null)
                    // The transition name carries the holder position, for example REPOST_FEED_3
                    // at position 3, so covers in different rows get different names.
                    postSong.getCover().transitionName = "REPOST_FEED_${holder.adapterPosition}"
                    postSong.getSongName().text = item.title
                    postSong.getArtistName().text = item.subtitle
                    // The placeholder branch hides the artist name and play button, so this branch
                    // must make them visible again when the same view is later bound to a playable
                    // item.
                    setVisible(postSong.getArtistName())
                    setVisible(postSong.getPlayBtn())
                    postSong.setOnClickListener(ClickHandler(holder, 2, playableItem, postSong))
                    postSong.setOnPlayBtnClickListener(ItemClickListener(holder, playableItem, 7))
                } else {
                    // The reposted item is gone or not playable: show the placeholder state
                    postSong.getBlurBackground().setActualImageResource(R.drawable.vector_black_bg)
                    postSong.getCover().setActualImageResource(R.drawable.vector_default_feed_song)
                    postSong.getSongName().text = postSong.context.getString(R.string.deleted_repost)
                    setGone(postSong.getArtistName())
                    setGone(postSong.getPlayBtn())
                    // Clearing both listeners keeps a placeholder from acting on whichever item
                    // this view was last bound to.
                    postSong.setOnClickListener(null)
                    postSong.setOnPlayBtnClickListener(null)
                }
            }
        }
    }
}
