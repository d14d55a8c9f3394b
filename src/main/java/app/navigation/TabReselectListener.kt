package app.navigation

/**
 * A home tab's page that reacts itself when its tab is pressed again while it is already at the
 * top with no child page open (for example, by reloading its content).
 */
interface TabReselectListener {
    fun onTabReselected()
}
