/*
 * Wraps a search field with a clear button: the hint comes from XML, the clear button starts
 * hidden and empties the field, and setOnInputListener routes keyboard actions and text changes
 * through SearchInputAdapter to a SearchInputCallback, toggling the clear button by whether the
 * query is empty.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lorvinix.lorvinix.R
import app.binding.SearchInputBinding
import app.ui.listener.SearchCallback
import app.ui.listener.SearchImeActionListener
import app.ui.listener.SearchTextWatcher
import app.util.setGone
import app.util.setGoneOrVisible

class TopNavigationSearch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    companion object {
        /**
         * Passed as both default style attribute and resource; 0 means no default style applies.
         */
        const val DEFAULT_VALUE = 0
    }

    val binding: SearchInputBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.search_input, this, false)
        addView(view)
        binding = SearchInputBinding.bind(view)
        // getString returns null for an absent hint, and orEmpty turns that into an empty hint.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.TopNavigationSearch,
            DEFAULT_VALUE,
            DEFAULT_VALUE
        ).apply {
            // Index 0: hint
            binding.topNavigationSearchInput.hint = getString(0).orEmpty()

            recycle()
        }
        binding.topNavigationSearchClear.setGone()
        // Setting null empties the field, which notifies registered text watchers like any edit.
        binding.topNavigationSearchClear.setOnClickListener { binding.topNavigationSearchInput.text = null }
    }

    interface SearchInputCallback {
        fun onSearch(text: String)
        fun onTextChanged(text: String)
    }

    class SearchInputAdapter(
        private val callback: SearchInputCallback,
        private val search: TopNavigationSearch
    ) : SearchCallback {
        override fun onSearchSubmitted() {
            // The submitted query is read from the field at that moment, not from the action
            // event.
            val search = search.binding.topNavigationSearchInput.text.toString()
            callback.onSearch(search)
        }

        override fun onQueryChanged(input: String) {
            search.binding.topNavigationSearchClear.setGoneOrVisible(input.isEmpty())
            callback.onTextChanged(input)
        }
    }

    fun setInput(input: String) {
        binding.topNavigationSearchInput.setText(input)
        // Puts the cursor at the end; the setText above notifies registered watchers as an edit
        // would.
        binding.topNavigationSearchInput.setSelection(input.length)
    }

    fun setOnInputListener(searchInputCallback: SearchInputCallback) {
        // Each call replaces the editor-action listener but adds another text watcher, so earlier
        // callbacks keep receiving text changes.
        val adapter = SearchInputAdapter(searchInputCallback, this)
        binding.topNavigationSearchInput.setOnEditorActionListener(SearchImeActionListener(adapter))
        binding.topNavigationSearchInput.addTextChangedListener(SearchTextWatcher(adapter))
    }
}
