package com.lorvinix.lorvinix.utils.scheduler

/**
 * Hands a presenter the schedulers its work runs on; presenter.base.BasePresenter keeps it for its
 * subclasses.
 */
interface SchedulerProvider
