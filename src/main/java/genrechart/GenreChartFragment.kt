package genrechart

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.support.ScreenAdRepository
import genrechartpresenter.GenreChartPresenter
import javax.inject.Inject

/**
 * The genre chart screen that FragmentInjectorImpl.injectGenreChartFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class GenreChartFragment : Fragment(), GenreChartView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var adManager: ScreenAdRepository

    @Inject lateinit var presenter: GenreChartPresenter
}
