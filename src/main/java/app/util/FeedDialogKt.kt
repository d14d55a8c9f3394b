/*
 * Asks for confirmation before a feed is deleted, with the title and message chosen by the feed's
 * type.
 */
package app.util

import androidx.appcompat.app.AlertDialog
import app.ui.BaseActivity
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.DrawFeed
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.PublishAlbumFeed
import com.lorvinix.lorvinix.model.domain.PublishPlaylistFeed
import com.lorvinix.lorvinix.model.domain.PublishSongFeed

fun BaseActivity.showFeedDialog(
    feed: Feed,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit = {}
) {
    // String resource ids
    val isDrawFeed = feed is DrawFeed
    // Draw feeds get their own title; every other type shares one.
    val title: Int = if (isDrawFeed) R.string.feed_delete_draw_title else R.string.feed_delete_title
    // The three publish types share one message, and unlisted types fall to the general message.
    val message: Int = when (feed) {
        is PublishSongFeed,
        is PublishPlaylistFeed,
        is PublishAlbumFeed -> R.string.feed_delete_publish_message
        is DrawFeed -> R.string.feed_delete_draw_message
        else -> R.string.feed_delete_message
    }
    // The dialog can't be cancelled, so back or an outside tap won't close it; only the two
    // buttons do, each running its callback. The negative callback does nothing by default.
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(R.string.comment_delete_confirm) { _, _ ->
            onPositiveButtonClick()
        }
        .setNegativeButton(R.string.dialog_negative_cancel) { _, _ ->
            onNegativeButtonClick()
        }
        .show()
}
