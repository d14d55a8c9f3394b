/*
 * Holds fixed update settings: the API base, APK and release-log locations, each passed through
 * ApiHost.url, plus a version name and a region flag. Equality, hashing and the text form cover
 * all five fields, as a data class would.
 */
package app.update

import app.core.ApiHost

class AppConfig {
    @JvmField
    val apiBaseURL: String = ApiHost.url("https://www.app.example/api/v5/")
    @JvmField
    val isCNVersion: Boolean = true
    @JvmField
    val appVersionName: String = "5.14.0"

    @JvmField
    val apkFileURL: String = ApiHost.url("https://media.app.example/apk/App-latest.apk")
    @JvmField
    val appUpdateLogFile: String = ApiHost.url("https://media.app.example/apk/App-release-log.json")

    /**
     * Two configs are equal only when all five fields match; the checks stop at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppConfig) {
            return false
        }
        if (apiBaseURL != other.apiBaseURL) {
            return false
        }
        if (isCNVersion != other.isCNVersion) {
            return false
        }
        if (appVersionName != other.appVersionName) {
            return false
        }
        if (apkFileURL != other.apkFileURL) {
            return false
        }
        if (appUpdateLogFile != other.appUpdateLogFile) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = apiBaseURL.hashCode()
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and each step
        // multiplies by 31 before adding the next field, matching the data class scheme.
        result = result * 31 + (if (isCNVersion) 1231 else 1237)
        result = result * 31 + appVersionName.hashCode()
        result = result * 31 + apkFileURL.hashCode()
        result = result * 31 + appUpdateLogFile.hashCode()
        return result
    }

    override fun toString(): String {
        // The text starts with Config rather than the class name.
        return "Config(apiBaseURL=" + apiBaseURL + ", isCNVersion=" + isCNVersion +
                ", appVersionName=" + appVersionName + ", apkFileURL=" + apkFileURL +
                ", appUpdateLogFile=" + appUpdateLogFile + ")"
    }
}
