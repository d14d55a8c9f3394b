/*
 * Get and set contract for the app's current LanguageCode.
 */
package app.language2

import app.core.LanguageCode

interface LanguageStore {

    fun getLanguage(): LanguageCode

    fun setLanguage(lang: LanguageCode)
}
