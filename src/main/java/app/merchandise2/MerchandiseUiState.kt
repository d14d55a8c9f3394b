/*
 * One snapshot of the merchandise screen: login status, plus the items, loading state and empty
 * flag for both the followed and the all-artists lists.
 */
package app.merchandise2

import com.lorvinix.lorvinix.model.domain.MerchandiseUser

data class MerchandiseUiState(
    val isLogin: Boolean,
    val followingArtists: List<MerchandiseUser>,
    val followingArtistsLoadingState: LoadingState,
    val allArtists: List<MerchandiseUser>,
    val allArtistsLoadingState: LoadingState,
    val followingArtistsIsEmpty: Boolean,
    val allArtistsIsEmpty: Boolean
)
