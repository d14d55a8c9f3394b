package genrelistinteractor

import app.core.ApiClient

/**
 * The genre list interactor impl that FragmentInjectorImpl.injectGenreListFragment builds, passing
 * it the collaborators it keeps below.
 */
class GenreListInteractorImpl(
    val apiManager: ApiClient
)
