package main

/**
 * View of the sticky player screen (StickyPlayerFragment) that StickyPlayerPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface StickyPlayerView
