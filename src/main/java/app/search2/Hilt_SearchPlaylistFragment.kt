package app.search2

import app.search.PlaylistSearchView
import com.lorvinix.lorvinix.model.domain.Playlist

/**
 * Hilt base of SearchPlaylistFragment, the page of the playlist results: it injects the page once, on its first attach,
 * through SearchPlaylistFragment_GeneratedInjector.
 */
abstract class Hilt_SearchPlaylistFragment : SearchListFragment<PlaylistSearchView, Playlist>() {

    override fun injectOnce() {
        if (!injected) {
            // Set first, so the other onAttach overload does not inject again.
            injected = true
            (generatedComponent() as SearchPlaylistFragment_GeneratedInjector).inject(this as SearchPlaylistFragment)
        }
    }
}
