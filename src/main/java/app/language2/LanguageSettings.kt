/*
 * Reads the language from AppPreferences and writes it as a string under LANGUAGE_KEY in
 * appConfig.
 */
package app.language2

import androidx.core.content.edit
import app.api.ApiManagerHolder
import app.core.ApiManager
import app.core.AppPreferences
import app.core.LanguageCode

/**
 * Manages all language settings.
 */
class LanguageSettings(api: ApiManager) : LanguageStore, ApiManagerHolder(api) {

    /**
     * Must be assigned before either method runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: AppPreferences

    override fun getLanguage(): LanguageCode {
        return preferences.language
    }

    override fun setLanguage(lang: LanguageCode) {
        preferences.appConfig.edit {
            putString("LANGUAGE_KEY", lang.getType())
        }
    }
}
