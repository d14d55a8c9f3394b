package app.studio.fans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Base of the plain pages that LordeRioSettingFragment adds over itself: a padded column with one
 * text a row, the rows given by [lines].
 */
abstract class TextLinesFragment : Fragment() {

    /** The texts to show, one a row; read when the view is made. */
    abstract fun lines(): List<CharSequence>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // Opaque, so the setting screen underneath does not show through the added fragment.
            setBackgroundColor(android.graphics.Color.WHITE)
            isClickable = true
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            lines().forEach { line ->
                addView(TextView(context).apply {
                    text = line
                    setPadding(0, padding / 2, 0, padding / 2)
                })
            }
        }
}
