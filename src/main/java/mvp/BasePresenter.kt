package mvp

/** The base of the presenters: the same class as [app.mvp.BasePresenter]. */
typealias BasePresenter<V> = app.mvp.BasePresenter<V>
