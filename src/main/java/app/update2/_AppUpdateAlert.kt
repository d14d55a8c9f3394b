package app.update2

import com.google.gson.annotations.SerializedName

/**
 * Differs from AppUpdateAlert by carrying app_type and by requiring appType, alertType and
 * alertContent at construction.
 */
data class _AppUpdateAlert(
    // - type: 通知類型
    @SerializedName("type") val type: String? = null,
    // - id: 通知 ID
    @SerializedName("id") val id: Int = 0,
    // - version: 通知要對應的 App 版本.
    @SerializedName("version") val version: String? = null,
    // app type
    @SerializedName("app_type") var appType:String,
    // 通知 alert 類型
    @SerializedName("alert_type") val alertType: String,
    // 通知內容
    @SerializedName("alert_content") val alertContent: String?,
    // - image: 通知要顯示的圖片
    @SerializedName("image") val image: String? = null,
    // - width: 圖片寬度，預設為 0
    @SerializedName("width") val width: Int = 0,
    // - height: 圖片高度，預設為 0
    @SerializedName("height") val height: Int = 0
)
