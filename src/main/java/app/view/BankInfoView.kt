package app.view

/**
 * View of [app.presenter5.BankInfoPresenter]: the studio's merchandise detail screen
 * (MerchandiseDetailFragment). The presenter only attaches to it and detaches from it.
 */
interface BankInfoView
