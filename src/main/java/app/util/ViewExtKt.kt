package app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.account.ui.BaseNavigationFragment
import app.support.AppHelper
import app.util.time.RemainTime
import java.util.Date

/*
 * View helpers that screens and adapters use: visibility, enabled and activated states, margins,
 * the soft keyboard, rounded corners and gradients. Most come both as an extension and, for callers
 * written in the plain form, as a function taking the view.
 */

fun View.setGone() {
    visibility = View.GONE
}

@JvmName("setGoneOf")
fun setGone(view: View) = view.setGone()

fun View.setVisible() {
    visibility = View.VISIBLE
}

@JvmName("setVisibleOf")
fun setVisible(view: View) = view.setVisible()

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

@JvmName("setInvisibleOf")
fun setInvisible(view: View) = view.setInvisible()

/** Hides the view the same way as [setGone]. */
fun setHidden(view: View) = view.setGone()

fun View.gone() = setGone()

fun View.visible() = setVisible()

fun View.invisible() = setInvisible()

/** Shows the view when [visible] is true, otherwise removes it from the layout. */
infix fun View.setVisibleState(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrGone(visible: Boolean) = setVisibleState(visible)

/** Removes the view from the layout when [gone] is true, otherwise shows it. */
fun View.setGoneOrVisible(gone: Boolean) = setVisibleState(!gone)

fun View.goneOrVisible(gone: Boolean) = setGoneOrVisible(gone)

/** True while the view is shown; setting it shows the view or removes it from the layout. */
var View.isVisibleState: Boolean
    get() = visibility == View.VISIBLE
    @JvmName("assignVisibleState") set(value) = setVisibleState(value)

var View.visibleState: Boolean
    get() = isVisibleState
    @JvmName("assignVisibleStateProperty") set(value) = setVisibleState(value)

fun View.enable() {
    isEnabled = true
}

@JvmName("enableOf")
fun enable(view: View) = view.enable()

fun View.disable() {
    isEnabled = false
}

@JvmName("disableOf")
fun disable(view: View) = view.disable()

fun View.setEnabledState(isEnabled: Boolean) {
    this.isEnabled = isEnabled
}

@JvmName("setEnabledStateOf")
fun setEnabledState(view: View, isEnabled: Boolean) = view.setEnabledState(isEnabled)

fun View.setActivatedState(activated: Boolean) {
    isActivated = activated
}

fun setActivated(view: View, activated: Boolean) = view.setActivatedState(activated)

@JvmName("setVisibleStateOf")
fun setVisibleState(view: View, visible: Boolean) = view.setVisibleState(visible)

/** True when the view can't scroll further up, i.e. its top is shown. */
fun View.isAtTop(): Boolean = !canScrollVertically(-1)

@JvmName("isAtTopOf")
fun isAtTop(view: View): Boolean = view.isAtTop()

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()

/** Focuses the view and opens the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("showKeyboardOf")
fun showKeyboard(view: View) = view.showKeyboard()

/**
 * Sets the given margins in pixels; a margin left null keeps its value. Does nothing when the view
 * has no margin layout params.
 */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
    layoutParams = params
}

/** As [setMargins], with the margins in dp. */
fun View.setMarginsDp(
    marginLeft: Float? = null,
    top: Float? = null,
    marginRight: Float? = null,
    bottom: Float? = null
) {
    setMargins(
        marginLeft?.let { context.dpToPxInt(it) },
        top?.let { context.dpToPxInt(it) },
        marginRight?.let { context.dpToPxInt(it) },
        bottom?.let { context.dpToPxInt(it) }
    )
}

/** This many dp in pixels, by the system display density. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val FragmentActivity.statusBarHeight: Int
    get() = getStatusBarHeight()

/** Clips the view to a rectangle with corners of [radius] pixels. */
fun View.setRoundedOutline(radius: Float) {
    outlineProvider = RoundedOutlineProvider(radius)
    clipToOutline = true
}

/** A copy of the bitmap with its corners rounded by [radius] pixels. */
fun Bitmap.roundCorner(radius: Int): Bitmap {
    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.shader = BitmapShader(this, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    Canvas(output).drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius.toFloat(), radius.toFloat(), paint)
    return output
}

fun Bitmap.roundCorners(radius: Int): Bitmap = roundCorner(radius)

/** Paints the image's background as a left-to-right gradient of [colors] (one color fills it). */
fun ImageView.setGradientImage(colors: IntArray) {
    val drawable = if (colors.size == 1) {
        GradientDrawable().apply { setColor(colors[0]) }
    } else {
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
    }
    drawable.shape = GradientDrawable.OVAL
    background = drawable
}

@JvmName("setGradientImageList")
fun ImageView.setGradientImage(colors: List<Int>) = setGradientImage(colors.toIntArray())

/** Paints the text as a left-to-right gradient of [colors] across its measured width. */
fun TextView.setGradientText(colors: IntArray) {
    if (colors.size == 1) {
        paint.shader = null
        setTextColor(colors[0])
        return
    }
    val width = paint.measureText(text.toString())
    paint.shader = LinearGradient(0f, 0f, width, 0f, colors, null, Shader.TileMode.CLAMP)
    invalidate()
}

@JvmName("setGradientTextList")
fun TextView.setGradientText(colors: List<Int>) = setGradientText(colors.toIntArray())

/** Whole days since [date], or null without a date. */
fun daysSince(date: Date?): Int? = date.getDaysAgo()

/** Time left until this date, or null once it has passed. */
fun Date.timeUntil(): RemainTime? = getRemainTime()

/** Dims a view while it is pressed. */
val touchFeedbackListener: View.OnTouchListener = DimOnTouchListener()

val onTouchListener: View.OnTouchListener = DimOnTouchListener()

fun showToast(context: Context, message: String?, keepPrevious: Boolean) =
    AppHelper.showToast(context, message, keepPrevious)

/** Opens [fragment] on top of this screen, in the stack of the outermost screen. */
fun BaseNavigationFragment.openFragment(fragment: BaseNavigationFragment) = addChildFragment(fragment)

fun BaseNavigationFragment.add(fragment: BaseNavigationFragment) = addChildFragment(fragment)

/** Outline of a rectangle with rounded corners, as big as the view. */
class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
