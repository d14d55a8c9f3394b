package app.util

import androidx.appcompat.app.AlertDialog
import app.ui.BaseActivity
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
    // Only draw feeds get their own title.
    val title: Int = if (isDrawFeed) 2131886675 else 2131886681
    // The three publish feed types share one message, draw feeds get another, and all other feeds
    // fall through to a default.
    val message: Int = when (feed) {
        is PublishSongFeed,
        is PublishPlaylistFeed,
        is PublishAlbumFeed -> 2131886680
        is DrawFeed -> 2131886678
        else -> 2131886679
    }
    // The dialog can't be dismissed by back press or an outside tap. The user has to pick one of
    // the two buttons.
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(2131886364) { _, _ ->
            onPositiveButtonClick()
        }
        .setNegativeButton(2131886483) { _, _ ->
            onNegativeButtonClick()
        }
        .show()
}
