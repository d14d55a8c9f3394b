package app.core

import android.content.Context
import android.content.SharedPreferences
import app.util.getCurrentLocale
import app.util.toLanguageType
import java.util.HashMap
import java.util.HashSet

class AppPreferences(val context: Context) {
    data class RadioUpdateEvent(val isRadioMode: Boolean)

    val preferences: SharedPreferences = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
    val appConfig: SharedPreferences = context.getSharedPreferences("APP_CONFIG", Context.MODE_PRIVATE)

    fun getThemeMode(): ThemeMode {
        /**
         * The stored text must match a ThemeMode name, otherwise valueOf throws.
         */
        return ThemeMode.valueOf(appConfig.getString("THEME_MODE_KEY", ThemeMode.FOLLOW_SYSTEM.toString())!!)
    }

    fun getLanguage(): LanguageCode {
        val defaultLanguageCode = toLanguageType(context.getCurrentLocale()).getType()
        // Falls back to the device locale's language when nothing is stored.
        return LanguageCode.valueOf(appConfig.getString("LANGUAGE_KEY", defaultLanguageCode) ?: toLanguageType(context.getCurrentLocale()).getType())
    }

    /** The user preference store, where the session and notification settings live. */
    val sharedPreferences: SharedPreferences get() = preferences

    fun getDefaultPreferences(): SharedPreferences = preferences

    /** The language the app shows, as chosen in the settings or else the device's. */
    fun currentLanguage(): LanguageCode = getLanguage()

    @get:JvmName("languageCode")
    val language: LanguageCode get() = getLanguage()

    fun getToken(): String {
        return preferences.getString("TOKEN_KEY", "") ?: ""
    }

    fun getMailNotificationSettings(): HashMap<String, Boolean> {
        // A key is on when its position among the sorted keys is among the stored numbers: keys
        // [a, b] and values {"1"} give a off, b on. The stored key set keeps no order.
        val keys = preferences.getStringSet("MAIL_NOTIFICATION_KEY", HashSet())?.sorted().orEmpty()
        val values = preferences.getStringSet("MAIL_NOTIFICATION_OPEN_VALUE", HashSet())
                ?.mapNotNull { it.toIntOrNull() }
                .orEmpty()

        return HashMap<String, Boolean>().apply {
            keys.indices.forEach { index ->
                set(keys[index], values.contains(index))
            }
        }
    }

    init {
        // A zero version with non-empty old preferences copies radio mode, language and device id
        // into APP_CONFIG; the version is then set to 1, so later starts keep the choices made
        // since.
        val versionNumber = appConfig.getInt("VERSION_NUMBER", 0)
        if (versionNumber == 0) {
            val old = preferences.all
            if (old.isNotEmpty()) {
                appConfig.edit().apply {
                    // Radio mode defaults to true when the old store lacks it.
                    putBoolean("RADIO_MODE_KEY", preferences.getBoolean("RADIO_MODE_KEY", true))
                    putString("LANGUAGE_KEY", preferences.getString("LANGUAGE_KEY", preferences.getString("LANGUAGE_KEY", toLanguageType(context.getCurrentLocale()).getType())))
                    putString("DEVICE_ID", preferences.getString("DEVICE_ID", preferences.getString("DEVICE_ID", "")))
                }.apply()
            }
            appConfig.edit().putInt("VERSION_NUMBER", 1).apply()
        }
    }
}
