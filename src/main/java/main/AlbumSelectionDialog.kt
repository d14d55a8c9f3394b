package main

import albumeditpresenter.AlbumSelectionPresenter
import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The album selection dialog that FragmentInjectorImpl.injectAlbumSelectionDialog injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class AlbumSelectionDialog : DialogFragment(), AlbumSelectionView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: AlbumSelectionPresenter
}
