/*
 * Adds no behavior of its own beyond BasePresenter, with a Marker view.
 */
package app.clap

import app.clap.ui.Marker
import app.mvp.BasePresenter

class SongListPresenter : BasePresenter<Marker>(), SongListContract
