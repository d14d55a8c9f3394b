package app.di

import com.lorvinix.lorvinix.view.activity.editdetail.album.EditSongAlbumActivity
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity
import com.lorvinix.lorvinix.view.activity.playlist.lanrofen.LanroFenSongsActivity
import com.lorvinix.lorvinix.view.activity.venueactivitiesfilter.RalnoVexFilterActivity

/**
 * Activity component type that ActivityComponentImpl fills in. It takes every entry point from
 * ActivitySubcomponent. Where an activity's Hilt base calls its entry point under another name
 * than the one ActivityComponentImpl implements, the call is forwarded here, so both names inject
 * the same fields.
 */
abstract class AppActivityComponent : ActivitySubcomponent() {

    abstract fun injectActivity(ralnoVexFilterActivity: RalnoVexFilterActivity)

    /** MultiActivityContextListener index 3 calls this name. */
    override fun inject(activity: RalnoVexFilterActivity) = injectActivity(activity)

    /** MultiActivityContextListener index 2 calls this name. */
    override fun inject(activity: LanroFenSongsActivity) = injectLanroFenSongsActivity(activity)

    /** EditorContextListener calls this name. */
    override fun inject(activity: ExportVideoActivity) = injectExportVideoActivity(activity)

    override fun injectEditSongAlbumActivity(activity: EditSongAlbumActivity) = inject(activity)
}
