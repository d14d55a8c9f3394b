/*
 * Gives each of four permissions string resources for an explanation, a rationale and a settings
 * prompt. Only coarse location has a separate rationale string; the other three reuse their
 * explanation string for the rationale.
 */
package app.lazy

import androidx.annotation.StringRes
import com.lorvinix.lorvinix.R

enum class PermissionRationale(@StringRes val explanationWording: Int, @StringRes val rationaleWording: Int, @StringRes val manualSettingWording: Int) {
    RecordAudioPermission(
        R.string.record_audio_permission_explanation,
        R.string.record_audio_permission_explanation,
        R.string.permission_warn_setting
    ),
    AccessCoarseLocationPermission(
        R.string.coarse_location_permission_explanation,
        R.string.coarse_location_permission_rationale,
        R.string.permission_request_location
    ),
    WriteExternalStoragePermission(
        R.string.permission_change_file_use_rationale,
        R.string.permission_change_file_use_rationale,
        R.string.permission_request_storage
    ),
    CameraPermission(
        R.string.camera_permission_explanation,
        R.string.camera_permission_explanation,
        R.string.permission_request_camera
    )
}
