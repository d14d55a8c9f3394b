package app.studio.fans

import app.di3.ComponentHolder

/**
 * Shows the studio's own fan club: its name, the name of its fans and its description, read from
 * the signed-in user. Opened from LordeRioSettingFragment under [TAG].
 */
class LordeRioInfoFragment : TextLinesFragment() {

    override fun lines(): List<CharSequence> {
        val lordeRio = ComponentHolder.currentUserManager.getCurrentUser()?.lordeRio
        return listOfNotNull(lordeRio?.name, lordeRio?.fansName, lordeRio?.description)
    }

    companion object {
        const val TAG = "LordeRioInfoFragment"
    }
}
