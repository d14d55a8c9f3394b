/*
 * Wraps one SharedPreferences boolean key with delegate-style get and set, reading false whenever
 * the key is absent.
 */
package app.lazy

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class BooleanPreference(
    private val preferences: SharedPreferences,
    private val key: String
) {
    private val defaultValue = false

    fun getValue(property: KProperty<*>) = preferences.getBoolean(key, defaultValue)


    fun setValue(property: KProperty<*>, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
