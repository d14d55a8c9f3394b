/*
 * Callbacks for showing recommended users, a loading state or an error.
 */
package app.userlist

import app.core.RecommendListUiModel

interface UserListView {
  fun showUsers(recommends: List<RecommendListUiModel>)
  fun showLoading()
  fun showError()
}
