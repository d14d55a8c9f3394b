package app.search5

import app.listener2.PlayerListener

import com.lorvinix.lorvinix.model.domain.SearchRecord

/**
 * showSearchRecords must run before updateSearchRecords, which reuses the adapter it creates.
 */
interface SearchView : PlayerListener {
    fun setKeyword(keyword: String)

    fun setCleanButtonVisible(visible: Boolean)

    fun showRecommendLayout()

    fun hideHotTagRetry()

    fun showHotKeywords(tagArray: List<String>)

    fun showResultLayout()

    fun showSearchRecords(records: MutableList<SearchRecord>)

    fun updateSearchRecords(records: MutableList<SearchRecord>)

    /**
     * The presenter's form of [showSearchRecords]: shows the stored search history, with the clean
     * button only while it holds a record.
     */
    fun updateKeywordHistory(records: MutableList<SearchRecord>) {
        setCleanButtonVisible(records.isNotEmpty())
        showSearchRecords(records)
    }

    /** The presenter's form of [showHotKeywords]: shows the recommended keywords as chips. */
    fun updateKeywordRecommends(keywords: List<String>) = showHotKeywords(keywords)
}
