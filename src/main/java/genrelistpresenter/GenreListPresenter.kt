package genrelistpresenter

import app.mvp.BasePresenter
import genrelist.GenreListView
import genrelistinteractor.GenreListInteractorImpl
import playbackinteractor.PlaybackInteractorImpl

/**
 * Presenter of the genre list screen; FragmentInjectorImpl.injectGenreListFragment builds it and
 * hands it the collaborators it keeps below.
 */
class GenreListPresenter(
    val view: GenreListView,
    val genreListInteractorImpl: GenreListInteractorImpl,
    val playbackInteractor: PlaybackInteractorImpl
) : BasePresenter<GenreListView>()
