package app.base

/**
 * The view side of an MVP screen: what a presenter is handed to drive. Screens extend it with
 * their own view interface.
 */
interface BaseView
