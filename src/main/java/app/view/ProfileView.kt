package app.view

/**
 * The view of the studio profit screen, which [app.presenter5.ProfilePresenter] attaches to; the
 * screen's tabs load their own content, so the presenter calls nothing on it.
 */
interface ProfileView
