package baseview

/**
 * View of the base screen (BaseFragment); FragmentInjectorImpl hands the fragment to its presenter
 * as this type.
 */
interface BaseView
