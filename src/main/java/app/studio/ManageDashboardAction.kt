/*
 * A no-argument callback: id 0 opens the profits page with a null argument, and any other id opens
 * the insights dashboard web page.
 */
package app.studio

class ManageDashboardAction(private val fragment: StudioHomeFragment, private val id: Int) :
        () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                fragment.openProfitsPage(null)
            }
            else -> {
                fragment.openHybridWebView("https://www.music.example/insights/dashboard/")
            }
        }
    }
}
