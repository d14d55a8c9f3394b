package app.di

/**
 * Fragment component type that FragmentInjectorImpl fills in. Its inject methods come from the
 * entry points that FragmentSubcomponent implements, one per group of fragments, so a fragment's
 * Hilt base can cast the component to its own entry point.
 */
abstract class CloseClickListener : FragmentSubcomponent()
