/*
 * Backs each of UserHomePresenter's eight section load states with its own delegate instance,
 * starting at PREPAREING. Every write stores the value and then reads all eight states back
 * through the presenter, so the view check includes the write just made.
 */
package app.merchandise3

import app.support.LoadState
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * UserHome 狀態 delegate.
 *
 * 每次設定狀態後，若所有區塊皆為 EMPTY 就呼叫 showInitialState，否則呼叫 dismissDialog。
 */
class PreparingStateDelegate(private val presenter: UserHomePresenter) :
        ReadWriteProperty<Any?, LoadState> {

    private var state: LoadState = LoadState.PREPAREING

    override fun getValue(thisRef: Any?, property: KProperty<*>): LoadState {
        return state
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: LoadState) {
        state = value

        presenter.apply {
            // Any one state that is not EMPTY, PREPAREING included, leads to dismissDialog. For
            // example, seven EMPTY states with merchandise at PREPAREING dismisses; setting
            // merchandise to EMPTY then shows the initial state.
            if (lordeRioState == LoadState.EMPTY
                    && focusSongState == LoadState.EMPTY
                    && topFeedState == LoadState.EMPTY
                    && hotSongState == LoadState.EMPTY
                    && associationState == LoadState.EMPTY
                    && merchandiseState == LoadState.EMPTY
                    && currentlyActivitiesState == LoadState.EMPTY
                    && lastFeedState == LoadState.EMPTY) {
                view.showInitialState()
            } else {
                view.dismissDialog()
            }
        }
    }
}
