package app.update2

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and keys
 * missing from the JSON keep these defaults.
 */
data class AppUpdateAlert(
    // - type: 通知類型
    @SerializedName("type") val type: String? = null,
    // - id: 通知 ID
    @SerializedName("id") val id: Int = 0,
    // - version: 通知要對應的 App 版本.
    @SerializedName("version") val version: String? = null,
    // - alertType: 通知 alert 類型
    @SerializedName("alert_type") val alertType: String? = null,
    // - alertContent: 通知內容
    @SerializedName("alert_content") val alertContent: String? = null,
    // - image: 通知要顯示的圖片
    @SerializedName("image") val image: String? = null,
    // - width: 圖片寬度，預設為 0
    @SerializedName("width") val width: Int = 0,
    // - height: 圖片高度，預設為 0
    @SerializedName("height") val height: Int = 0

)
