/*
 * Shared mutable update alert fields plus a fixed app version name.
 */
package app.update2

abstract class AppUpdateConfig {

    var updateId: Int = 0
    var alertTitle: String? = null
    var alertMessage: String? = null
    val appVersionName: String = "5.14.0"

}
