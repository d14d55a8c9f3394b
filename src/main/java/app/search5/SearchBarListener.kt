/*
 * Forwards search bar input to the fragment's presenter: each text change updates the keyword,
 * while a submitted search also saves it and then hides the keyboard.
 */
package app.search5

import app.util.hideKeyboard

import com.lorvinix.lorvinix.view.widget.TopNavigationSearch

class SearchBarListener(val host: SearchFragment) :
    TopNavigationSearch.SearchInputCallback {
    override fun onSearch(text: String) {
        host.presenter.onKeywordChanged(text)
        host.presenter.saveKeyword(text)
        host.binding.searchView.hideKeyboard()
    }

    override fun onTextChanged(text: String) {
        host.presenter.onKeywordChanged(text)
    }
}
