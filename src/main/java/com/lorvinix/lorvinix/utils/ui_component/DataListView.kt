/*
 * Shows a data list that can be in one of four states: list, empty view, retry view or progress
 * bar. Each state method shows exactly one of these and hides the other three. Margins and padding
 * for the list come from XML attributes when the view is created. A scroll listener reports
 * whether the list sits at its top. Load-more is handled by a helper, which exists only after
 * setOnMoreListener has been called.
 */
package com.lorvinix.lorvinix.utils.ui_component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.RefreshListener
import com.lorvinix.lorvinix.R
import app.binding.ListStateBinding
import app.ui.listener.ClickForwarder
import viewstate.DataStateView
import app.support.LoadMoreHelper
import app.util.addItemSpacing
import app.util.setGone
import app.util.setVisible

class DataListView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
    : ConstraintLayout(context, attributeSet, 0), DataStateView {

    /**
     * The layout is inflated without attaching, added as this view's child and then bound.
     * Property initializers run before init, so the binding is ready there.
     */
    private val binding: ListStateBinding = LayoutInflater.from(context)
        .inflate(R.layout.view_data_list, this, false)
        .also { addView(it) }
        .let { ListStateBinding.bind(it) }
    private var onScrollToTopListener: OnScrollToTopListener? = null
    private var loadMoreHelper: LoadMoreHelper? = null

    interface OnScrollToTopListener {
        fun onTopStateChanged(isTop: Boolean)
    }

    init {
        // Any of the three divider attributes left unset gives 0.
        val defStyleAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.RecyclerViewDivider)
        val horizontalMargin = defStyleAttributes.getDimensionPixelSize(R.styleable.RecyclerViewDivider_item_margin, 0)
        val topPadding = defStyleAttributes.getDimensionPixelSize(R.styleable.RecyclerViewDivider_item_margin_top, 0)
        val bottomPadding = defStyleAttributes.getDimensionPixelSize(R.styleable.RecyclerViewDivider_item_margin_bottom, 0)
        defStyleAttributes.recycle()

        binding.rvStudioDataList.apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.marginStart = horizontalMargin
                it.marginEnd = horizontalMargin
                // The edited params are assigned back so the new start and end margins take
                // effect.
                layoutParams = it
            }
            // Left and right padding stay as they are; only top and bottom padding come from the
            // attributes.
            setPadding(paddingLeft, topPadding, paddingRight, bottomPadding)
            addOnScrollListener(ScrollListener(this@DataListView))
        }
    }

    /**
     * Example: after showLoading and then showEmpty, only the empty view is visible.
     */
    override fun showEmpty() {
        binding.apply {
            rvStudioDataList.setGone()
            viewStudioDataListEmpty.setVisible()
            viewStudioDataListRetry.setGone()
            pbStudioDataListLoading.setGone()
        }
    }

    override fun showContent() {
        binding.apply {
            rvStudioDataList.setVisible()
            viewStudioDataListEmpty.setGone()
            viewStudioDataListRetry.setGone()
            pbStudioDataListLoading.setGone()
        }
    }

    override fun showLoading() {
        binding.apply {
            rvStudioDataList.setGone()
            viewStudioDataListEmpty.setGone()
            viewStudioDataListRetry.setGone()
            pbStudioDataListLoading.setVisible()
        }
    }

    override fun showError() {
        binding.apply {
            rvStudioDataList.setGone()
            viewStudioDataListEmpty.setGone()
            viewStudioDataListRetry.setVisible()
            pbStudioDataListLoading.setGone()
        }
    }

    /**
     * Like the two methods below, this does nothing until setOnMoreListener has created a helper.
     */
    fun finishLoadingMore() {
        loadMoreHelper?.isLoading = false
    }

    /**
     * Allows the next load-more again: called once a first page came back non-empty.
     */
    fun startLoadingMore() {
        loadMoreHelper?.isLoading = false
    }

    /**
     * Blocks load-more until startLoadingMore or finishLoadingMore: called when a first page came
     * back empty, so there is nothing further to fetch.
     */
    fun stopLoadingMore() {
        loadMoreHelper?.isLoading = true
    }

    /**
     * A refresh ended: the list is shown again.
     */
    fun stopRefreshing() {
        showContent()
    }

    /**
     * A page failed to load: the list gives way to the retry view, whose listener fetches it
     * again.
     */
    fun refreshList() {
        showError()
    }

    fun setOnRetryListener(retry: () -> Unit) {
        // The retry lambda runs on every click of the retry view's button.
        binding.viewStudioDataListRetry.setOnRetryButtonClickListener(ClickForwarder(0, retry))
    }

    fun setRecyclerPadding(topper: Int, bottom: Int, righter: Int) {
        // The three arguments go to the item spacing together with the fixed values 10 and 20.
        binding.rvStudioDataList.addItemSpacing(10, topper, bottom, 20, righter)
    }

    fun <T, VH : RecyclerView.ViewHolder> setAdapter(adapter: ListAdapter<T, VH>) {
        binding.rvStudioDataList.adapter = adapter
    }

    fun setOnMoreListener(onMoreListener: app.paging.OnMoreListener) {
        // Each call builds a new helper on the list and replaces the previous one, along with its
        // loading flag.
        loadMoreHelper = LoadMoreHelper(onMoreListener, binding.rvStudioDataList)
    }

    fun setOnScrollToTopListener(listener: OnScrollToTopListener) {
        // Only one top-state listener is kept; setting another replaces it.
        onScrollToTopListener = listener
    }

    /**
     * Nested rather than inner, so it reaches the view through the reference passed in.
     */
    class ScrollListener(private val listView: DataListView) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The list's layout manager must be a LinearLayoutManager, or this cast throws.
            val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
            // The state is reported on every scroll event, not only when it changes. Example:
            // first fully visible position 0 gives true; 3 gives false, and so does -1 when no
            // item is fully visible.
            if (firstVisibleItem == 0) {
                listView.onScrollToTopListener?.onTopStateChanged(isTop = true)
            } else {
                listView.onScrollToTopListener?.onTopStateChanged(isTop = false)
            }
        }
    }
}
