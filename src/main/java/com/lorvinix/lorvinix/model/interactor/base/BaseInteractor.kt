package com.lorvinix.lorvinix.model.interactor.base

/**
 * The data side of a presenter: each screen's interactor implements this so that
 * presenter.base.BasePresenter can hold it and drop it on detach.
 */
interface BaseInteractor
