/*
 * A presenter for BankInfoView that adds no behaviour of its own beyond BasePresenter and
 * BankInfoContract.
 */
package app.presenter5

import app.core.ApiManager
import app.mvp.BasePresenter
import app.view.BankInfoView

import javax.inject.Inject

internal class BankInfoPresenter @Inject constructor (
    private val view: BankInfoView,
    apiManager: ApiManager
) : BasePresenter<BankInfoView>(), BankInfoContract
