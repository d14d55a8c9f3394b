package app.common.core.util

import android.util.Patterns
import java.util.regex.Pattern

/**
 * The pattern that finds web links in user text (comments, introductions), for linkifying.
 */
object UrlPatterns {
    @JvmField
    val PATTERN: Pattern = Patterns.WEB_URL
}
