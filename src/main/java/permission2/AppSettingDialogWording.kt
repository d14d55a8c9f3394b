package permission2

import com.lorvinix.lorvinix.R

// Title, message and button texts are string resource ids; a title of -1 means no title.
data class AppSettingDialogWording(

    val title: Int = -1,
    var message: Int = R.string.permission_dialog_message,
    val positiveButton: Int = R.string.permission_dialog_settings,
    val negativeButton: Int = R.string.permission_dialog_cancel
)
