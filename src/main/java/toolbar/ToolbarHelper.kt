package toolbar

import android.app.Activity
import androidx.appcompat.widget.Toolbar

/**
 * Sets up a screen's own toolbar (not an action bar): it shows the activity's title. The screen
 * adds its navigation icon and menu itself.
 */
object ToolbarHelper {

    @JvmStatic
    fun setupToolbar(activity: Activity, toolbar: Toolbar) {
        toolbar.title = activity.title
    }
}
