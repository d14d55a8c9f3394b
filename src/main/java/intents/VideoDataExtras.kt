package intents

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity

/**
 * Reads the video player's data from the "VIDEO_DATA" extra through the typed lookup of API 33 and
 * later; null when the extra is missing or holds another type.
 */
fun Intent.getVideoDataExtra(): Parcelable? =
    IntentCompat.getParcelableExtra(this, "VIDEO_DATA", VideoPlayerActivity.VideoPlayerData::class.java)
