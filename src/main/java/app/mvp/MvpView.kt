/*
 * Declares the MVP view contract, adding no members beyond BaseView.
 */
package app.mvp

import app.base.BaseView

interface MvpView : BaseView
