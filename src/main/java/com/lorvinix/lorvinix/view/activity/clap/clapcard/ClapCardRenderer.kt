/*
 * Draws a clap card layout into a bitmap of fixed size, filling in title, description, badge,
 * border colors, cover and avatar from the constructor values. Cover and avatar images are loaded
 * in parallel through the ReferenceHolder inside one coroutine scope. The card is drawn only after
 * both loads have finished. The view is then measured and laid out to the canvas size and drawn.
 * References held by the callback are released after the draw.
 */
package com.lorvinix.lorvinix.view.activity.clap.clapcard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.widget.AutoTextSizeTextView
import com.lorvinix.lorvinix.view.widget.GradientStrokeBorder

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import app.support.ReferenceHolder
import app.support.processUri
import app.util.dpToPxInt
import app.util.setGone
import app.util.setGoneOrVisible
import app.util.setVisible
import app.util.setVisibleState

class ClapCardRenderer(
    private val context: Context,
    private val title: String?,
    private val subtitle: String?,
    private val description: String?,
    private val badge: String?,
    private val colors: List<String>?,
    private val coverUrl: String?,
    private val avatarUrl: String?,
    private val callback: ReferenceHolder
) {

    /**
     * The size comes only from the clap_card_width and clap_card_height dimensions. ARGB_8888
     * takes 4 bytes per pixel, so a 1000 by 600 card needs 2,400,000 bytes.
     */
    suspend fun render(): Bitmap {
        val bitmap = Bitmap.createBitmap(
            context.resources.getDimensionPixelOffset(R.dimen.clap_card_width),
            context.resources.getDimensionPixelOffset(R.dimen.clap_card_height),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated without a parent and never attached to a window, so it gets a
        // size only from the explicit measure and layout calls.
        val cardView = inflater.inflate(R.layout.clap_card, null)
        val badgeView = cardView.findViewById<TextView>(R.id.clapBadgeTextView)
        val avatarView = cardView.findViewById<ImageView>(R.id.avatarImageView)
        val avatarBorderView = cardView.findViewById<GradientStrokeBorder>(R.id.avatarBorderView)
        val coverView = cardView.findViewById<ImageView>(R.id.coverImageView)
        val titleView = cardView.findViewById<AutoTextSizeTextView>(R.id.titleTextView)
        val coverDividerView = cardView.findViewById<View>(R.id.coverDividerView)
        val subtitleGroup = cardView.findViewById<LinearLayout>(R.id.subtitleGroup)
        val clapDescription = cardView.findViewById<TextView>(R.id.clapDescription)

        // coroutineScope returns only after every async child has finished. If one load throws,
        // the other is cancelled and the exception leaves render before anything is drawn.
        coroutineScope {
            val jobList = mutableListOf<Deferred<Bitmap?>>()

            titleView.setGoneOrVisible(title.isNullOrEmpty())
            // The group's state depends on subtitle and description both being non-empty. Either
            // one alone gives the same state as neither.
            subtitleGroup.setVisibleState(subtitle.isNullOrEmpty().not() && description.isNullOrEmpty().not())

            title?.let {
                titleView.text = it
                // The text is fitted only when there is no cover, so the title can use the space
                // the hidden cover leaves. When a cover is present the title keeps its layout
                // size.
                if (coverUrl.isNullOrEmpty()) {
                    coverView.setGone()
                    coverDividerView.setGone()
                    // This first measure gives titleView a measuredWidth to fit against. The cover
                    // views are already gone, so that width matches the final layout.
                    cardView.measure(
                        View.MeasureSpec.makeMeasureSpec(canvas.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(canvas.height, View.MeasureSpec.EXACTLY)
                    )
                    titleView.apply {
                        maxTextHeight = context.dpToPxInt(1_440f)
                        maxLines = 20
                        fitTextToBounds(measuredWidth, maxTextHeight, text.toString())
                    }
                }
            }
            description?.let { clapDescription.text = it }
            badge?.let { badgeView.text = it }
            colors?.let {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // which stops the whole render.
                val colorArray = it.map { hex -> Color.parseColor(hex) }.toIntArray()
                // Exactly one color, for example a list holding only "#FF0000", gives a solid
                // border. Any other count, including an empty list, goes to setGradientColors.
                if (colorArray.count() == 1) {
                    avatarBorderView.setSingleColor(colorArray.first())
                } else {
                    avatarBorderView.setGradientColors(colorArray)
                }
            }

            if (!coverUrl.isNullOrEmpty()) {
                jobList += async {
                    val uri = Uri.parse(coverUrl)
                    // The async scope is passed to processUri with the uri. A null bitmap leaves
                    // the cover image unset, yet the cover views are still made visible below.
                    val bm = callback.processUri(uri, this)
                    bm?.let { coverView.setImageBitmap(it) }
                    return@async bm
                }
                // The views are made visible as soon as the load is launched, without waiting for
                // the image to arrive.
                coverView.setVisible()
                coverDividerView.setVisible()
            } else {
                coverView.setGone()
                coverDividerView.setGone()
            }

            if (!avatarUrl.isNullOrEmpty()) {
                jobList += async {
                    val uri = Uri.parse(avatarUrl)
                    val bm = callback.processUri(uri, this)
                    bm?.let {
                        // The downloaded avatar is clipped to an anti-aliased circle before it is
                        // set.
                        val drawable = RoundedBitmapDrawableFactory.create(context.resources, it)
                        drawable.isCircular = true
                        drawable.setAntiAlias(true)
                        avatarView.setImageDrawable(drawable)
                    }
                    return@async bm
                }
            } else {
                // default avatar
                val drawable = BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.ic_avatar
                ).let {
                    RoundedBitmapDrawableFactory.create(context.resources, it)
                }.also {
                    it.isCircular = true
                    it.setAntiAlias(true)
                }
                avatarView.setImageDrawable(drawable)
            }

            // wait all download jobs
            jobList.awaitAll()
        }

        cardView.apply {
            // The card is measured again because texts, visibility and images have changed since
            // any earlier pass. Laying it out at the origin with the measured size makes draw
            // paint exactly over the bitmap.
            measure(
                View.MeasureSpec.makeMeasureSpec(canvas.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.height, View.MeasureSpec.EXACTLY)
            )
            layout(0, 0, measuredWidth, measuredHeight)
            draw(canvas)
        }

        // This runs only after draw, once the loaded bitmaps have been painted into the card
        // bitmap.
        callback.releaseReferences()

        return bitmap
    }
}
