package app.util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.View
import app.core.LanguageCode
import app.ui.BaseActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import java.util.Locale

fun Context.getCurrentLocale(): Locale {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.locales.get(0)
    } else {
        @Suppress("DEPRECATION")
        resources.configuration.locale
    }
}

/**
 * The value is dp times the screen density. For example, 16 dp at density 2.0 gives 32.0.
 */
fun Context.dpToPx(dp: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        resources.displayMetrics
    )
}

/**
 * The result is truncated, not rounded. For example, 1.5 dp at density 3.0 gives 4.5, which
 * becomes 4.
 */
fun Context.dpToPxInt(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()
}

/**
 * Only "en" and zh-CN are told apart. Every other locale, including zh-TW and unknown languages,
 * falls back to TW.
 */
fun toLanguageType(locale: Locale): LanguageCode {
    return when {
        locale.language == "en" -> LanguageCode.EN
        locale.language == "zh" && locale.country == "CN" -> LanguageCode.CH
        else -> LanguageCode.TW
    }
}

fun BaseActivity.openHybridWebView(targetUrl: String) {
    val intent = Intent(this, HybridWebViewActivity::class.java).apply {
        putExtra("BUNDLE_KEY_INITIAL_URL", targetUrl)
    }

    startActivity(intent)
}

/** The same conversion for a fractional dp. */
fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/** The same conversion, called with the context as its first argument. */
@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Int): Float = context.dpToPx(dp)

/** The same truncated conversion, called with the context as its first argument. */
@JvmName("dpToPxIntOf")
fun dpToPxInt(context: Context, dp: Float): Int = context.dpToPxInt(dp)

/** dp in whole pixels of this view's display, truncated as [dpToPxInt] does. */
fun View.dpToPx(dp: Float): Int = context.dpToPxInt(dp)

/** dp in whole pixels of the device's own display, for code with no context at hand. */
fun dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()
