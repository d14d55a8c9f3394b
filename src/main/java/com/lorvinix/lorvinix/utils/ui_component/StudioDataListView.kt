/*
 * Wraps a RecyclerView together with empty, retry and loading views inflated from one layout, and
 * switches between them through the DataStateView calls, each of which shows exactly one of the
 * four. Styled attributes are read once at construction and set the list's side margins and its
 * top and bottom padding. Paging works by passing an OnMoreListener to setOnMoreListener, which
 * builds a LoadMoreHelper around the list; the caller then calls finishLoadMore after each page so
 * the helper's loading flag is cleared. The retry button runs the callback most recently given to
 * setRetryListener.
 */
package com.lorvinix.lorvinix.utils.ui_component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lorvinix.lorvinix.cn.R

import decoration.setSpacing

import extensions.makeGone
import extensions.show

import app.paging.OnMoreListener

import app.support.LoadMoreHelper

import viewstate.DataStateView

class StudioDataListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataStateView {

    private val recyclerView: RecyclerView
    val emptyView: View
    private val retryView: View
    private val loadingView: View
    private val retryButton: Button

    private var onMoreListener: OnMoreListener? = null
    var moreListenerHelper: LoadMoreHelper? = null

    interface ScrollToTopListener

    companion object {
        private const val TOP_POSITION = 0
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_data_list, this, true)

        recyclerView = findViewById(R.id.rv_studio_data_list)
        emptyView = findViewById(R.id.view_studio_data_list_empty)
        retryView = findViewById(R.id.view_studio_data_list_retry)
        loadingView = findViewById(R.id.pb_studio_data_list_loading)
        retryButton = findViewById(R.id.btn_studio_list_retry)

        // Styleable indices 0, 2 and 1 give the horizontal spacing, top padding and bottom
        // padding; each falls back to 0 when the attribute is not set.
        context.obtainStyledAttributes(attrs, R.styleable.StudioDataListView).run {
            val recyclerViewHorizontalSpacing = getDimensionPixelSize(
                0,
                0
            )
            val recyclerViewPaddingTop = getDimensionPixelSize(
                2,
                0
            )
            val recyclerViewPaddingBottom = getDimensionPixelSize(
                1,
                0
            )

            // The values are read into locals first because the typed array must not be used after
            // recycle.
            recycle()

            // The same spacing goes on both start and end, so a value of 16px narrows the list by
            // 32px in total.
            recyclerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = recyclerViewHorizontalSpacing
                marginEnd = recyclerViewHorizontalSpacing
            }

            // Left and right padding are kept as inflated; only top and bottom are replaced.
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerViewPaddingTop,
                recyclerView.paddingRight,
                recyclerViewPaddingBottom
            )
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView.layoutManager as LinearLayoutManager
                // No listener is notified on either branch
                when (lm.findFirstCompletelyVisibleItemPosition() == TOP_POSITION) {
                    true -> Unit
                    else -> Unit
                }
            }
        })
    }

    override fun showContent() {
        recyclerView.show()
        emptyView.makeGone()
        retryView.makeGone()
        loadingView.makeGone()
    }

    override fun showLoading() {
        recyclerView.makeGone()
        emptyView.makeGone()
        retryView.makeGone()
        loadingView.show()
    }

    override fun showEmpty() {
        recyclerView.makeGone()
        emptyView.show()
        retryView.makeGone()
        loadingView.makeGone()
    }

    override fun showError() {
        recyclerView.makeGone()
        emptyView.makeGone()
        retryView.show()
        loadingView.makeGone()
    }

    fun <T, VH : RecyclerView.ViewHolder> setAdapter(adapter: ListAdapter<T, VH>) {
        recyclerView.adapter = adapter
    }

    fun setOnMoreListener(onMoreListener: OnMoreListener) {
        this.onMoreListener = onMoreListener
        // Each call replaces any earlier helper with a new one bound to the inner list.
        this.moreListenerHelper = LoadMoreHelper(onMoreListener, recyclerView)
    }

    fun setRetryListener(retry: () -> Unit) {
        retryButton.setOnClickListener { retry() }
    }

    fun setSpacing(space: Int, beginSpace: Int, endSpace: Int) {
        recyclerView.setSpacing(space, beginSpace, 20, endSpace)
    }

    fun setOnScrollToTopListener(listener: ScrollToTopListener) = Unit

    /**
     * Does nothing until setOnMoreListener has created a helper.
     */
    fun finishLoadMore() {
        moreListenerHelper?.isLoading = false
    }
}
