/*
 * Battery optimization states, each carrying a fixed user-facing message string.
 */
package app.di

enum class BatteryOptimizationState(val message: String) {
    ENABLED("電池最佳化已啟用"),
    DISABLED("電池最佳化未啟用"),
    UNKNOWN("Android 版本低於 Marshmallow，無法檢查電池最佳化狀態");
}
