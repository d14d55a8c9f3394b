/*
 * Turns the keyboard's search action into a search submission on the adapter, which is held as a
 * SearchCallback.
 */
package app.ui.listener

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.lorvinix.lorvinix.view.widget.TopNavigationSearch.SearchInputAdapter

class SearchImeActionListener(searchInputAdapter: SearchInputAdapter) : TextView.OnEditorActionListener {

    val imeActionId: Int? = EditorInfo.IME_ACTION_SEARCH
    val callback: SearchCallback = searchInputAdapter

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returns true, consuming the event, only for IME_ACTION_SEARCH; any other action returns
        // false, leaving it to the TextView.
        return imeActionId?.takeIf { it == actionId }?.let {
            callback.onSearchSubmitted()
            true
        } ?: false
    }
}
