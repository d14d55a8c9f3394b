/*
 * A no-argument callback: id 0 opens the studio feature page, and any other id opens the
 * accredited-application management web page.
 */
package app.studio

class ManageAccreditedAction(private val fragment: StudioHomeFragment, private val id: Int) :
        () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                fragment.openFeaturePage()
            }
            else -> {
                fragment.openHybridWebView("https://www.music.example/accounts/manage/accredited_application/")
            }
        }
    }
}
