/*
 * Forwards a (has previous, has next) pair to setPaginationState on the presenter's view, with the
 * fixed pageFrom and pageTo.
 */
package app.rx.transform

class GenreLoadCallback(
        private val presenter: GenreSongsPresenter,
        private val pageFrom: Int,
        private val pageTo: Int
) : Function1<Pair<Boolean, Boolean>, Unit> {
    override fun invoke(pair: Pair<Boolean, Boolean>) {
        presenter.view.setPaginationState(pageFrom, pageTo, pair.first, pair.second)
    }
}
