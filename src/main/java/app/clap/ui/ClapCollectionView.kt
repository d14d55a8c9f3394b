/*
 * Defines the calls a presenter uses to update the clap collection screen: loading, empty and
 * retry states, the card list and the background image.
 */
package app.clap.ui

import app.clap4.ClapCollectionAdapter

interface ClapCollectionView {
    fun setLoading(loading: Boolean)

    fun showEmptyView()

    fun showRetry()

    fun clearCards()

    fun appendItems(items: List<ClapCollectionAdapter.ClapItem>)

    fun setBackgroundImage(imageUrl: String?)
}
