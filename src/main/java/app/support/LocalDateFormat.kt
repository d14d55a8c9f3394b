/*
 * Formats the date with the Chinese pattern and locale for the TW and CH language codes, and with
 * the default pattern and English locale for any other code.
 */
package app.support

import app.core.LanguageCode
import app.util.time.ChineseDatePattern
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

fun LocalDate.formatLocalDate(languageType: LanguageCode, format: ChineseDatePattern): String =
	this.format (
		when (languageType) {
			LanguageCode.TW, LanguageCode.CH -> DateTimeFormatter.ofPattern(format.chinesePattern, Locale.CHINESE)
			else -> DateTimeFormatter.ofPattern(format.defaultPattern, Locale.ENGLISH)
		}
	)
