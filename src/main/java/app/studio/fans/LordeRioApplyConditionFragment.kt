package app.studio.fans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorvinix.lorvinix.R

/**
 * Lists the qualification conditions a fan club application can ask for. Opened from
 * LordeRioSettingFragment under [TAG].
 */
class LordeRioApplyConditionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // Opaque, so the setting screen underneath does not show through the added fragment.
            setBackgroundColor(android.graphics.Color.WHITE)
            isClickable = true
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            CONDITIONS.forEach { condition ->
                addView(TextView(context).apply {
                    setText(condition)
                    setPadding(0, padding / 2, 0, padding / 2)
                })
            }
        }

    companion object {
        const val TAG = "LordeRioApplyConditionFragment"

        val CONDITIONS = intArrayOf(
            R.string.qualification_condition_follower,
            R.string.qualification_condition_clapped,
            R.string.qualification_condition_sv_user,
            R.string.qualification_condition_lorderio
        )
    }
}
