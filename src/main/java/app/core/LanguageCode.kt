/*
 * Maps each supported language to its type code and an xLanguage tag.
 */
package app.core

enum class LanguageCode constructor(private val type: String, val xLanguage: String) {

    TW(type = "TW", xLanguage = "zh-hant"),
    CH(type = "CH", xLanguage = "zh-hans"),
    EN(type = "EN", xLanguage = "en"),;

    fun getType(): String {
        return type
    }

    /**
     * JvmName avoids a JVM signature clash with the xLanguage property's generated getter.
     */
    @JvmName("xLanguageCode")
    fun getXLanguage(): String {
        return xLanguage
    }
}
