/*
 * Click handler for one scope chip: it checks the chip and stores scopeData[index] as the getKey()
 * scope, and it never unchecks the chip on repeated clicks.
 */
package app.hilt.activity7

import android.view.View
import com.google.android.material.chip.Chip
import com.lorvinix.lorvinix.view.activity.songsfilter.SongsFilterActivity
import app.core.RecommendScope

class ScopeChipListener(
    val chip: Chip,
    val activity: SongsFilterActivity,
    val scopeData: Array<RecommendScope>,
    val index: Int

) : View.OnClickListener {
    override fun onClick(v: View?) {
        chip.isChecked = true

        activity.getKey().scope = scopeData[index]
    }
}
