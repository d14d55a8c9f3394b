/*
 * Reads update details from a JSON string and decides whether they describe a newer version than
 * the app's. The constructor stores version, message and minimal SDK in inherited fields.
 * isUpdateAvailable then compares the stored version against appVersionName part by part.
 */
package app.update

import android.content.Context
import android.os.Build
import app.logging.AppLog
import app.update2.AppUpdateConfig
import com.google.gson.JsonParser

/** APP in-app update info */
class InAppUpdateInfo(@JvmField val context: Context, message: String?) : AppUpdateConfig() {
    init {
        try {
            // Any parse or type error, including a null or non-object message, is logged and
            // leaves the fields as they were; missing keys are skipped.
            val jObj = JsonParser().parse(message).asJsonObject

            jObj.get("version")?.let {
                alertTitle = it.asString
            }
            jObj.get("message")?.let {
                alertMessage = it.asString
            }
            jObj.get("minimal_sdk")?.let {
                updateId = it.asInt
            }
        } catch (e: Exception) {
            AppLog.LogDispatcher.errorAll("InAppUpdate", e.localizedMessage, null)
        }
    }

    /**
     * check if there is any new version available according to in-app update info
     * @return **true** if new version available otherwise **false**
     */
    fun isUpdateAvailable(): Boolean {
        // Devices whose SDK is below the stored minimum never report an update.
        if (Build.VERSION.SDK_INT < this@InAppUpdateInfo.updateId) {
            return false
        }

        val webVersion = this@InAppUpdateInfo.alertTitle
        // Splitting on a literal dot turns 5.14.0 into three parts, and trailing empty parts are
        // dropped. webVersion!! throws if no version was parsed, and this code runs outside any
        // try.
        val appVer: ArrayList<String> = ArrayList(listOf(
                *appVersionName.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
        val webVer: ArrayList<String> = ArrayList(listOf(
                *webVersion!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
        var biggerSize: Int = webVer.size

        // pad the shorter version with zeros so both have the same number of parts
        if (webVer.size != appVer.size) {
            if (webVer.size > appVer.size) {
                repeat(webVer.size - appVer.size) {
                    appVer.add("0")
                }
            } else {
                biggerSize = appVer.size
                repeat(appVer.size - webVer.size) {
                    webVer.add("0")
                }
            }
        }

        if (appVer.size > 0 && webVer.size > 0) {
            // Parts are compared as numbers from the left: app 5.14.0 against 5.15, padded to
            // 5.15.0, stops at index 1 because 15 > 14 and returns true. A non-numeric part throws
            // NumberFormatException.
            for (i in 0 until biggerSize) {
                if (webVer[i].toInt() > appVer[i].toInt()) {
                    return true
                } else if (webVer[i].toInt() < appVer[i].toInt()) {
                    return false
                }
            }
        }

        // Equal versions, such as 5.14 against 5.14.0, fall through to false.
        return false
    }
}
