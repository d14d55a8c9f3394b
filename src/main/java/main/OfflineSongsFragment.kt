package main

import androidx.fragment.app.Fragment
import javax.inject.Inject
import mainpresenter.OfflineSongsPresenter

/**
 * The offline songs screen that FragmentInjectorImpl.injectOfflineSongsFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class OfflineSongsFragment : Fragment(), OfflineSongsView {

    @Inject lateinit var presenter: OfflineSongsPresenter
}
