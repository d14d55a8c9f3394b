/*
 * Turns horizontal drags into a two-sided card flip; the card's state (touch start, which face is
 * shown, flip width and duration) lives on the activity, and the listener holds nothing but the
 * activity. On down it hides the link button and records the start x. On move it turns the drag,
 * as a fraction of the view width, into a Y rotation of the front, back and shadow images,
 * swapping the visible face at half-way. On up or cancel it springs back, hands a rightward flip
 * to the activity's setFlipRotation, or builds the animator sets for a leftward flip.
 */
package app.clap2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import app.util.setGone
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity

internal class ClapCardTouchListener(private val activity: ClapCardActivity) : View.OnTouchListener {

    companion object {
        /**
         * Multiplies target rotations so a leftward flip ends at negative angles such as -width or
         * -2 * width.
         */
        const val REVERSE = -1
        /**
         * A release turns into a flip only once the top face has turned at least flipWidth / 5;
         * with a flip width of 180 that is 36 degrees.
         */
        private const val FLIP_DISTANCE_FACTOR = 5
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return setOnTouch(v, event, activity)
    }

    private fun setOnTouch(v: View, event: MotionEvent, activity: ClapCardActivity): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                activity.binding.item.linkBtnScope.setGone()

                activity.touchStartX = event.x
                event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val distanceX = event.x - activity.touchStartX
                // A drag across the full view width gives a rotation of flipWidth; e.g. 250 px on
                // a 1000 px view is 0.25, or 45 degrees with a flip width of 180.
                val scale = distanceX / v.width
                val rotationY = activity.flipWidth * scale

                // Rotate card
                val isFront = activity.isFrontShown
                // The hidden face is offset by a whole flipWidth so it stays behind the shown one;
                // with the front shown at 45, the back sits at 45 - 180 = -135.
                activity.binding.item.frontView.rotationY = rotationY - if (isFront) 0 else activity.flipWidth
                activity.binding.item.backView.rotationY = rotationY - if (isFront) activity.flipWidth else 0
                // Rotate shadow
                activity.binding.item.shadowView.rotationY =
                    if (isFront) {
                        // The shadow follows whichever face was on top when the drag began.
                        activity.binding.item.frontView.rotationY
                    } else {
                        activity.binding.item.backView.rotationY
                    }
                // Set alpha of front and back
                activity.binding.item.frontView.alpha =
                    if ((isFront && Math.abs(scale) < 0.5) || (!isFront && Math.abs(scale) >= 0.5)) 1.0f else 0.0f
                // Exactly one face is opaque: the shown face until the drag passes half the width,
                // then the other one (front shown, scale 0.6 gives front 0 and back 1). The shadow
                // alpha below rises from 0 to a peak of 0.75 at half-way and falls back to 0 at a
                // full width.
                activity.binding.item.backView.alpha = 1.0f - activity.binding.item.frontView.alpha
                // Set alpha of shadow
                activity.binding.item.shadowView.alpha = 1.5f * (0.5f - Math.abs(Math.abs(scale) - 0.5f))
                // Set alpha of hint
                if (activity.binding.item.cardFlipHint.visibility == View.VISIBLE) {
                    // While the hint is visible the flip icon fades in with the drag and is fully
                    // opaque past half-way, and the hint text fades out and is hidden past
                    // half-way.
                    activity.binding.item.flipIcon.alpha = if (Math.abs(scale) > 0.5f) 1f else Math.abs(scale)
                    activity.binding.item.cardFlipHint.alpha = if (Math.abs(scale) < 0.5f) 1f - Math.abs(scale) else 0f
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                val topView: ImageView
                val bottomView: ImageView

                // The top face is the one shown when the drag began, and its rotation alone
                // decides the outcome.
                if (activity.isFrontShown) {
                    topView = activity.binding.item.frontView
                    bottomView = activity.binding.item.backView
                } else {
                    topView = activity.binding.item.backView
                    bottomView = activity.binding.item.frontView
                }

                val degree = topView.rotationY
                val absoluteDegree = Math.abs(degree)
                val width = activity.flipWidth
                val duration = activity.flipDuration

                when {
                    // The threshold is integer division, so with a flip width of 180 any release
                    // under 36 degrees either way springs back; the three branches cover every
                    // angle.
                    absoluteDegree < width / FLIP_DISTANCE_FACTOR -> {
                        // flip back
                        val animator = ValueAnimator.ofFloat(0f)
                        // Spring-back time scales with the angle still to undo; with a duration of
                        // 300, a 30 degree angle and a width of 180 it is 50 ms.
                        animator.duration = (duration * (Math.abs(absoluteDegree) / width)).toLong()
                        animator.addUpdateListener(FlipUpdateListener(topView, activity))

                        // The face underneath returns to -width, its resting place behind the top
                        // face.
                        val animator2 = ClapCardActivity.createTranslationAnimator(
                            bottomView,
                            (width * REVERSE).toFloat(),
                            (duration * (absoluteDegree / width)).toLong()
                        )

                        val set = AnimatorSet()
                        set.play(animator).with(animator2)
                        set.addListener(TouchHideListener(activity))
                        set.start()
                    }
                    // Rightward flips are left wholly to the activity.
                    degree >= width / FLIP_DISTANCE_FACTOR -> // flip one way
                        activity.setFlipRotation(topView, bottomView, degree)
                    degree <= -width / FLIP_DISTANCE_FACTOR -> {
                        // The rotation still needed to reach -width; with a width of 180 and a
                        // degree of -50 it is -130.
                        val to = -width - degree
                        val shadowView = activity.binding.item.shadowView

                        // The shadow turns to -width and fades to 0 over the time that the
                        // remaining angle is worth.
                        val toTop = ClapCardActivity.createTranslationAnimator(
                            shadowView,
                            (width * REVERSE).toFloat(),
                            (Math.abs(to / width) * duration).toLong()
                        )

                        val shadowAlpha = ObjectAnimator.ofFloat(shadowView, "alpha", 0f)
                        shadowAlpha.duration = (duration * (Math.abs(to) / width)).toLong()

                        val set1 = AnimatorSet()
                        set1.play(toTop).with(shadowAlpha)

                        val endMiddleDegree = (width / 2).toFloat()
                        val endListener = activity.flipEndListener

                        // Before half-way the faces move in two phases: set2 brings the top to
                        // -width/2 and the bottom to -1.5 width, then set3 carries them to -width
                        // and -2 width. With a width of 180 and a degree of -50, phase one takes
                        // 40/180 of the duration and phase two always takes half.
                        if (absoluteDegree < endMiddleDegree) {
                            val toMiddle = endMiddleDegree - absoluteDegree
                            val durationToMiddle = (Math.abs(toMiddle / width) * duration).toLong()
                            val middleTop =
                                ClapCardActivity.createTranslationAnimator(topView, width.toFloat() / 2 * REVERSE, durationToMiddle)
                            val middleBottom = ClapCardActivity.createTranslationAnimator(
                                bottomView,
                                (width.toDouble() * 1.5 * REVERSE).toFloat(),
                                durationToMiddle
                            )

                            val durationToFront = (Math.abs(endMiddleDegree / width) * duration).toLong()
                            val backTop = ClapCardActivity.createTranslationAnimator(topView, width * REVERSE.toFloat(), durationToFront)
                            val backBottom =
                                ClapCardActivity.createTranslationAnimator(bottomView, (width * 2 * REVERSE).toFloat(), durationToFront)

                            val set2 = AnimatorSet()
                            set2.play(middleTop).with(middleBottom)
                            set2.addListener(CrossfadeListener(topView, bottomView))

                            val set3 = AnimatorSet()
                            set3.play(backTop).with(backBottom)

                            // The shadow set runs beside the first phase and set3 starts after it;
                            // the activity's flipEndListener watches the whole set.
                            val allSet = AnimatorSet()
                            allSet.play(set2).with(set1)
                            allSet.play(set2).before(set3)
                            allSet.addListener(endListener)
                            allSet.start()
                        } else {
                            // Past half-way both faces finish in one step, timed by the remaining
                            // angle, with the shadow running alongside.
                            val topToBack = ClapCardActivity.createTranslationAnimator(
                                topView,
                                (width * REVERSE).toFloat(),
                                (Math.abs(to / width) * duration).toLong()
                            )
                            val bottomToBack = ClapCardActivity.createTranslationAnimator(
                                bottomView,
                                (width * 2 * REVERSE).toFloat(),
                                (Math.abs(to / width) * duration).toLong()
                            )

                            val set2 = AnimatorSet()
                            set2.play(topToBack).with(bottomToBack)
                            set2.play(topToBack).with(set1)

                            set2.addListener(endListener)
                            set2.start()
                        }
                    }
                }
            }
            else -> {
            }
        }

        // Returning true for every event keeps the move and up events of the gesture coming to
        // this listener.
        return true
    }
}
