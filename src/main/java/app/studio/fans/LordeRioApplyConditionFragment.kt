package app.studio.fans

import com.lorvinix.lorvinix.R

/**
 * Lists the qualification conditions a fan club application can ask for. Opened from
 * LordeRioSettingFragment under [TAG].
 */
class LordeRioApplyConditionFragment : TextLinesFragment() {

    override fun lines(): List<CharSequence> = CONDITIONS.map { getString(it) }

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
