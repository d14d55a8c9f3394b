/*
 * Contract for a presenter that changes and restores the selected language.
 */
package app.ui.language

import app.core.LanguageCode
import app.mvp.Lifecycle2

interface LanguageContract: Lifecycle2 {
    fun setLanguage(lang: LanguageCode)
    fun applyCurrentLanguage()
}
