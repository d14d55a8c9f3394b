/*
 * Allocates a 560 dp square ARGB_8888 bitmap and its canvas on the activity for onDismiss to draw
 * into, then calls presenter.shareSongCover with the song.
 */
package com.lorvinix.lorvinix.view.activity.share.cover_card

import android.graphics.Bitmap
import android.graphics.Canvas
import app.util.dpToPxInt

class RenderCoverCoroutine (private val activity: CoverCardActivity) {

    suspend fun renderCover() {
        val w = activity.dpToPxInt(560f)
        val h = activity.dpToPxInt(560f)

        activity.outputBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        activity.canvas = Canvas(activity.outputBitmap)

        activity.presenter.shareSongCover(activity.song)
    }
}
