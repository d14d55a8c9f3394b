/*
 * Draws one line of text inside a rectangle, dropping one character at a time and appending an
 * ellipsis until the measured width fits, then placing the baseline so the text sits vertically
 * centered on the rectangle.
 */
package app.timeline.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

/** Draws [text] vertically centered in [rect], shortened with an ellipsis until it fits the width. */
fun Canvas.drawEllipsizedText(text: String, rect: Rect, paint: Paint) {
    var displayText = text
    val x = rect.left.toFloat()

    var textBounds = Rect()
    paint.getTextBounds(displayText, 0, displayText.length, textBounds)
    while (textBounds.width() > rect.width()) {
        val withoutEllipsis = displayText.removeSuffix('…'.toString())
        displayText = withoutEllipsis.substring(0, withoutEllipsis.length - 1) + "…"
        textBounds = Rect()
        paint.getTextBounds(displayText, 0, displayText.length, textBounds)
    }

    // When the measured bounds have no height, font metrics are used instead; ascent is negative,
    // so the negated sum gives a positive height.
    val y: Float = if (textBounds.height() != 0) {
        textBounds.height().toFloat()
    } else {
        -(paint.fontMetrics.ascent + paint.fontMetrics.descent)
    }.div(2F).plus(rect.centerY())
    drawText(displayText, x, y, paint)
}
