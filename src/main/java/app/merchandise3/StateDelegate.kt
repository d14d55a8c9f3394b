/*
 * Property delegate that holds one section's LoadState, starting at PREPAREING, and decides on
 * every write whether the whole profile screen shows content or the empty state.
 */
package app.merchandise3

import app.support.LoadState
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StateDelegate(private val viewModel: UserProfilePresenter) : ReadWriteProperty<Any, LoadState> {
  private var state: LoadState = LoadState.PREPAREING
  override fun getValue(thisRef: Any, property: KProperty<*>) = state
  override fun setValue(thisRef: Any, property: KProperty<*>, value: LoadState) {
    state = value
    // The empty screen is shown only when all five sections are EMPTY; a single section that is
    // PREPAREING, ERROR or FETCHED leads to showContent. The value is stored first, so a property
    // backed by this delegate is read here with its new value.
    if ((((viewModel.songState == LoadState.EMPTY) && (viewModel.featureSongState == LoadState.EMPTY)) && (viewModel.albumState == LoadState.EMPTY)) && (viewModel.playlistState == LoadState.EMPTY) && (viewModel.likedSongsState == LoadState.EMPTY)) {
      viewModel.view.showEmptyState()
    } else {
      viewModel.view.showContent()
    }
  }
}
