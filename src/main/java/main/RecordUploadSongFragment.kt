package main

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import mainpresenter.RecordUploadSongPresenter

/**
 * The record upload song screen that FragmentInjectorImpl.injectRecordUploadSongFragment injects.
 * It belongs to another version of the app; nothing in this version creates or shows it.
 */
class RecordUploadSongFragment : Fragment(), RecordUploadSongView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: RecordUploadSongPresenter
}
