/*
 * Calls for checking a language's option and recreating the screen.
 */
package app.language

import app.core.LanguageCode

interface LanguageView {
    fun selectLanguage(lang: LanguageCode)
    fun recreate ()
}
