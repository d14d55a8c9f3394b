/*
 * Passes the whole query text to the adapter after every edit; the before and on hooks do nothing.
 */
package app.ui.listener

import android.text.Editable
import android.text.TextWatcher
import com.lorvinix.lorvinix.view.widget.TopNavigationSearch.SearchInputAdapter

class SearchTextWatcher(searchInputAdapter: SearchInputAdapter) : TextWatcher {

    val callback: SearchCallback = searchInputAdapter

    override fun afterTextChanged(editable: Editable?) {
        // A null editable becomes the string "null" through Kotlin's nullable toString.
        callback.onQueryChanged(editable.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
