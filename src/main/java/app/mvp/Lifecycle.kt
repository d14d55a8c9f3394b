package app.mvp

/**
 * Lifecycle of a presenter contract: the screen attaches it when its view is ready and detaches
 * it when the view goes away. It is Lifecycle2 under the name the contracts use.
 */
typealias Lifecycle = Lifecycle2
