/*
 * Displays an image that can be pinch-zoomed between a fitted size and five times that size,
 * panned while zoomed, and dragged down to dismiss while unzoomed. Every gesture edits one shared
 * Matrix, which is then pushed to the view with setImageMatrix. currentScale holds the zoom
 * relative to the fitted layout, while the matrix holds the absolute pixel scale. onTouchEvent
 * feeds the ScaleGestureDetector first and then handles single-finger panning or dismiss dragging.
 * On release it either reports onDismiss or animates back to the fit from computeFitValues, whose
 * baseline top, fitTranslateY, applyFitMatrix records on every new drawable.
 */
package com.lorvinix.lorvinix.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs
import kotlin.math.min
import app.di.StyleableAttrs
import app.util.dpToPx

@SuppressLint("InternalInsetResource")
class ScalableImageView constructor(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs),
    ScaleGestureDetector.OnScaleGestureListener {

    /**
     * getIdentifier returns 0 when the platform dimen is absent, so the height falls back to 0 and
     * the fit reserves no status bar space.
     */
    private val statusBarHeight: Float by lazy {
        context.resources.getIdentifier("status_bar_height", "dimen", "android")
            .takeIf { it > ZERO }
            ?.let { resources.getDimension(it) }
            ?: ZERO.toFloat()
    }

    private var lastTouchX: Float = 0F
    private var lastTouchY: Float = 0F
    private var touching: Boolean = false
    /**
     * Snapshot of currentScale taken when a pinch begins, compared in onScaleEnd to tell whether
     * the pinch ended zoomed in.
     */
    private var lastScale = 1F
    private var currentScale = 1F
    private val minScale = 1F
    private val maxScale = 5F
    private val imageMatrix = Matrix()
    private val scaleDetector = ScaleGestureDetector(context, this)
    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    private val matrixValues = FloatArray(9)
    private val imageRect = RectF()
    private val viewRect = RectF()

    private var dismissListener: DismissListener? = null
    private var scaleListener: ScaleListener? = null

    /** the distance to be swiped down to trigger a dismiss */
    var dismissDistance = 0f

    /** dismiss threshold in fraction. Default to 20%. */
    val dismissThreshold = 0.2F

    /** the image's translateY to fit the view, indicate the top border of displayed image  */
    private var fitTranslateY = 0f

    private var dismissDragging = false
    private var dismissProgress = 0f
    private var animating = false

    private var bottomMargin = 0f
    private var topMargin = 0f
    private var horizontalPadding = 0f

    init {
        setScaleType(ImageView.ScaleType.MATRIX)

        // Posted so it runs after layout, when height is known and the margins below have been
        // read. The status bar terms cancel, so height 2000, bottomMargin 100 and topMargin 50
        // give 1850 px.
        post {
            dismissDistance = height - bottomMargin - statusBarHeight - topMargin + statusBarHeight
        }

        // use TypedArray for pre-configured style
        context.obtainStyledAttributes(attrs, StyleableAttrs.ATTR_SET_AB, 0, 0).apply {
            // Index 0 of the StyleableAttrs set is the bottom margin, index 2 the top margin and
            // index 1 the horizontal padding; each defaults to 0.
            bottomMargin = getDimension(0, 0F)
            topMargin = getDimension(2, 0F)
            horizontalPadding = getDimension(1, 0F)
        }.recycle()
    }

    // set margin bottom, in dp, used when fitting the image
    fun setMarginBottom(marginDp: Int) {
        // Only affects later fits; the current matrix is not recomputed here.
        bottomMargin = dpToPx(context, marginDp).toFloat()
    }

    fun setOnDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    fun setOnScaleListener(listener: ScaleListener) {
        scaleListener = listener
    }

    /**
     * Animate image back to fit
     */
    private fun animateToFit() {
        // Without a drawable there is nothing to fit; a running animation is left to finish
        // instead of being restarted.
        val (targetScale, targetTransX, targetTransY) = computeFitValues() ?: return
        if (animating) return // Prevent multiple animations

        scaleListener?.onResetStart()
        animating = true

        val values = FloatArray(9).also { imageMatrix.getValues(it) }

        // from current scale & translation to fit values
        val startScale = values[Matrix.MSCALE_X]
        val startTransX = values[Matrix.MTRANS_X]
        val startTransY = values[Matrix.MTRANS_Y]

        // Each frame rebuilds the matrix from scratch with setScale followed by postTranslate,
        // interpolating linearly by the decelerated fraction over 150 ms from wherever the gesture
        // left the image.
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 150L
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val fraction = it.animatedValue as Float
                imageMatrix.setScale(
                    startScale + (targetScale - startScale) * fraction,
                    startScale + (targetScale - startScale) * fraction,
                )
                imageMatrix.postTranslate(
                    startTransX + (targetTransX - startTransX) * fraction,
                    startTransY + (targetTransY - startTransY) * fraction,
                )
                setImageMatrix(imageMatrix)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                // Resets the zoom bookkeeping to the fitted state and reports progress 0, so the
                // dismiss listener sees the drag fully reversed.
                override fun onAnimationEnd(animation: Animator) {
                    currentScale = 1f
                    animating = false
                    dismissProgress = 0f
                    dismissListener?.onDragProgress(dismissProgress) // make sure listener get our fit state
                }
            })
        }
        animator.start()
    }

    /**
     * Calculate and return the scale, translateX, translateY values to fit
     */
    private fun computeFitValues(): Triple<Float, Float, Float>? {
        // Scales uniformly by the smaller of the width ratio (less padding on both sides) and the
        // height ratio (less margins and status bar), then centres the image. Example: a 1080x2000
        // view with top 50, bottom 100, status bar 0 and a 540x540 drawable gives scale min(2,
        // 3.43) = 2, translateX 0 and translateY -25 + 460 = 435.
        val drawable = drawable ?: return null

        val imageWidth = width.toFloat()
        val imageHeight = height.toFloat()

        val natureWidth = drawable.intrinsicWidth.toFloat()
        val natureHeight = drawable.intrinsicHeight.toFloat()

        val scaleWidth = (imageWidth - horizontalPadding * 2) / natureWidth
        val scaleHeight = (imageHeight - topMargin - bottomMargin - statusBarHeight) / natureHeight
        val scale = min(scaleWidth, scaleHeight)

        val translateX = (imageWidth - (natureWidth * scale)) / 2
        val translateY = (statusBarHeight + topMargin - bottomMargin) / 2 + (imageHeight - natureHeight * scale) / 2 // center to image top

        return Triple(scale, translateX, translateY)
    }

    fun applyFitMatrix() {
        val (scale, translateX, translateY) = computeFitValues() ?: return
        imageMatrix.apply {
            setScale(scale, scale)
            postTranslate(translateX, translateY)
        }
        setImageMatrix(imageMatrix)
        imageMatrix.getValues(matrixValues)

        // Kept so onTouchEvent can measure how far a dismiss drag has moved the image down from
        // its fitted top.
        fitTranslateY = matrixValues[Matrix.MTRANS_Y]
    }

    private fun clampTranslation() {
        val drawable = drawable ?: return
        imageRect.set(0F, 0F, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        viewRect.set(0F, 0F, width.toFloat(), height.toFloat())

        // imageRect becomes the drawable's displayed bounds. currentMatrix is imageMatrix itself,
        // so the correcting postTranslate below moves the real matrix, but callers still have to
        // call setImageMatrix.
        val currentMatrix = imageMatrix.apply { mapRect(imageRect) }.also { it.getValues(matrixValues) }

        var deltaX = 0F
        var deltaY = 0F

        if (imageRect.width() <= viewRect.width()) { // with scale < 1F, the image will be center, so just put it center back
            deltaX = ((viewRect.width() - imageRect.width()) / 2) - imageRect.left
        } else {
            // When wider than the view, a gap on one side is closed by moving that edge back to
            // the border; for example, a left edge at 30 gives deltaX -30.
            deltaX = when {
                imageRect.left > 0F -> -imageRect.left
                imageRect.right < viewRect.width() -> viewRect.width() - imageRect.right
                else -> 0F
            }
        }
        if (imageRect.height() <= viewRect.height()) { // with scale < 1F, the image will be center, so just put it center back
            deltaY = ((viewRect.height() - imageRect.height()) / 2) - imageRect.top
        } else {
            deltaY = when {
                imageRect.top > 0F -> -imageRect.top
                imageRect.bottom < viewRect.height() -> viewRect.height() - imageRect.bottom
                else -> 0F
            }
        }
        if (deltaX != 0F || deltaY != 0F) {
            currentMatrix.postTranslate(deltaX, deltaY)
        }
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor = detector.scaleFactor
        val newScale = currentScale * scaleFactor
        // A step that would pass five times the fitted size is dropped; returning true makes the
        // detector measure the next step from here. Going below 1 is allowed during the pinch and
        // undone in onScaleEnd.
        if (newScale > maxScale) return true

        currentScale = newScale
        imageMatrix.postScale(
            scaleFactor,
            scaleFactor,
            detector.focusX,
            detector.focusY,
        )

        clampTranslation()
        setImageMatrix(imageMatrix)
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // Clearing touching stops single-finger panning until the next ACTION_DOWN, so a pinch and
        // a drag never move the matrix together.
        touching = false
        // once detect pinch event, not detect touch event
        return if (!dismissDragging) {
            lastScale = currentScale
            scaleListener?.onZoomStart()
            true
        } else {
            false
        }
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // sometimes scale end means currentScale > lastScale
        // when user stretch two finger into some specific pinch gesture, will cause currentScale > lastScale
        if (currentScale > lastScale) {
            scaleListener?.onZoomIn()
        }
        if (currentScale < minScale) {
            animateToFit()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While zoomed the parent is asked not to intercept, so pans stay with this view; at
        // exactly the fitted scale the parent may take the gesture.
        parent.requestDisallowInterceptTouchEvent(currentScale != minScale)
        scaleDetector.onTouchEvent(event)

        if (animating) return true // Prevent multiple touch events during animation

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                lastTouchY = event.y
                activePointerId = event.getPointerId(0)
                touching = true
                dismissProgress = 0F
            }
            MotionEvent.ACTION_MOVE -> {
                if (!touching) return true

                val pointerIndex = event.findPointerIndex(activePointerId)
                if (pointerIndex == -1) return true

                val deltaX = event.getX(pointerIndex) - lastTouchX
                val deltaY = event.getY(pointerIndex) - lastTouchY

                // check if direction is vertical
                if (abs(event.getY(pointerIndex) - lastTouchY) > 10f) {
                    dismissDragging = true
                }

                if (currentScale > minScale) { // For zoomed in images, handle both X and Y translation
                    imageMatrix.postTranslate(deltaX, deltaY)
                    clampTranslation()
                } else {
                    // unzoomed image
                    // Handle dismiss
                    imageMatrix.postTranslate(0f, deltaY)
                    imageMatrix.getValues(matrixValues)
                    // Only downward offsets from the fitted top report progress, capped at 1; an
                    // offset of 370 over a distance of 1850 gives 0.2, exactly the dismiss
                    // threshold.
                    val targetOffset = matrixValues[Matrix.MTRANS_Y] - fitTranslateY
                    if (targetOffset > 0) {
                        dismissProgress = (targetOffset / dismissDistance).coerceAtMost(1f)
                        dismissListener?.onDragProgress(dismissProgress)
                    }
                }
                setImageMatrix(imageMatrix)

                lastTouchX = event.getX(pointerIndex)
                lastTouchY = event.getY(pointerIndex)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                touching = false
                activePointerId = MotionEvent.INVALID_POINTER_ID

                // Dismiss or reset
                if (dismissDragging && dismissProgress >= dismissThreshold) {
                    dismissListener?.onDismiss()
                } else {
                    dismissDragging = false                 // reset status
                    if (currentScale <= minScale) {
                        animateToFit()
                    }
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger ends the single-finger drag so the pinch detector takes over.
                touching = false
            }
        }
        // Every event is consumed so the view keeps receiving the rest of the gesture.
        return true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        applyFitMatrix()
    }

    /**
     * onDragProgress gets values from 0 to 1 during a downward drag and 0 again after a snap-back;
     * onDismiss fires on release at or past dismissThreshold.
     */
    interface DismissListener {
        fun onDismiss()
        fun onDragProgress(progress: Float)
    }

    /**
     * onZoomStart fires when a pinch is accepted, onZoomIn when a pinch ends above its starting
     * scale, and onResetStart when the snap-back animation begins.
     */
    interface ScaleListener {
        fun onZoomStart()
        fun onZoomIn()
        fun onResetStart()
    }

    companion object {
        private const val ZERO = 0
    }
}
