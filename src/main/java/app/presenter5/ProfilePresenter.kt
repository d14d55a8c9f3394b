/*
 * A presenter for ProfileView that adds no behaviour of its own beyond BasePresenter and
 * ProfileContract.
 */
package app.presenter5

import app.core.ApiManager
import app.mvp.BasePresenter
import app.view.ProfileView

import javax.inject.Inject

internal class ProfilePresenter @Inject constructor(
    private val view: ProfileView,
    apiManager: ApiManager
) : BasePresenter<ProfileView>(), ProfileContract
