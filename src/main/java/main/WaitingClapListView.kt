package main

/**
 * View of the waiting clap list screen (WaitingClapListFragment) that WaitingClapListPresenter
 * drives; FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface WaitingClapListView
