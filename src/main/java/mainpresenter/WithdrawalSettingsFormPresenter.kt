package mainpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import app.player.PlayerController
import hybrid.WithdrawalSettingsFormView

/**
 * Presenter of the withdrawal settings form screen;
 * FragmentInjectorImpl.injectWithdrawalSettingsFormFragment builds it and hands it the
 * collaborators it keeps below.
 */
class WithdrawalSettingsFormPresenter(
    val view: WithdrawalSettingsFormView,
    val apiManager: ApiClient,
    val playbackManager: PlayerController
) : BasePresenter<WithdrawalSettingsFormView>()
