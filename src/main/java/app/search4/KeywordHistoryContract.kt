package app.search4

import app.mvp.Lifecycle2

/**
 * Actions of the keyword history and recommendation screen.
 */
interface KeywordHistoryContract : Lifecycle2 {
    fun loadKeywordHistory()

    /** Retry of the hot keywords, which are the recommendations [loadKeywordHistory] loads. */
    fun loadHotKeyword() = loadKeywordHistory()
    fun loadHistory()
    fun onKeywordChanged(keyword: String)
    fun saveKeyword(keyword: String)
    fun clearHistory()
    fun removeKeyword(position: Int)
}
