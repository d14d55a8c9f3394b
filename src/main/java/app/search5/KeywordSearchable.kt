/*
 * Contract for a page that takes the current search keyword, on top of RefreshListener.
 */
package app.search5

import app.ui.RefreshListener

interface KeywordSearchable : RefreshListener {
    fun updateKeyword(keyword: String)
}
