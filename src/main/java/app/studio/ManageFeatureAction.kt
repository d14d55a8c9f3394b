/*
 * A no-argument callback: id 0 opens the feature-songs management web page, and any other id opens
 * the in-app feature page.
 */
package app.studio

class ManageFeatureAction(private val fragment: StudioHomeFragment, private val id: Int) :
    () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                fragment.openHybridWebView("https://www.music.example/music/manage/feature_songs/")
            }
            else -> {
                fragment.openFeaturePage()
            }
        }
    }
}
