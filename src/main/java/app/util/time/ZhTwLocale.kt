package app.util.time

import java.util.Locale

/**
 * Traditional Chinese as used in Taiwan, the locale the weekly chart dates are formatted in.
 */
@JvmField
val ZhTwLocale: Locale = Locale("zh", "TW")
