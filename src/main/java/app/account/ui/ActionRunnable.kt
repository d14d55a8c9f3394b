package app.account.ui

import android.view.View
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.room.QueryInterceptorDatabase
import app.util.showKeyboard
import com.facebook.imagepipeline.backends.okhttp3.`OkHttpNetworkFetcher$fetchWithRequest$1`
import com.giphy.sdk.ui.universallist.SmartGridRecyclerView
import okhttp3.Call

/**
 * Opcode selects the action and the cast applied to target. A mismatched target throws
 * ClassCastException. Any opcode not listed takes the final branch.
 */
class ActionRunnable(private val target: Any, private val opcode: Int) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> (target as View).showKeyboard()
            1 -> DefaultAudioSink.b(target as DefaultAudioSink)
            2 -> QueryInterceptorDatabase.c(target as QueryInterceptorDatabase)
            3 -> `OkHttpNetworkFetcher$fetchWithRequest$1`.a(target as Call)
            else -> SmartGridRecyclerView.c(target as SmartGridRecyclerView)
        }
    }
}
