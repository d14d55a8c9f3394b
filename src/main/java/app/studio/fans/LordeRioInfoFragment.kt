package app.studio.fans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di3.ComponentHolder

/**
 * Shows the studio's own fan club: its name, the name of its fans and its description, read from
 * the signed-in user. Opened from LordeRioSettingFragment under [TAG].
 */
class LordeRioInfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // Opaque, so the setting screen underneath does not show through the added fragment.
            setBackgroundColor(android.graphics.Color.WHITE)
            isClickable = true
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            val lordeRio = ComponentHolder.currentUserManager.getCurrentUser()?.lordeRio
            listOfNotNull(lordeRio?.name, lordeRio?.fansName, lordeRio?.description).forEach { line ->
                addView(TextView(context).apply {
                    text = line
                    setPadding(0, padding / 2, 0, padding / 2)
                })
            }
        }

    companion object {
        const val TAG = "LordeRioInfoFragment"
    }
}
