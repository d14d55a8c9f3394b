package hybrid

/**
 * View of the webview screen (WebviewFragment) that WebviewPresenter drives; FragmentInjectorImpl
 * hands the fragment to its presenter as this type.
 */
interface WebviewView
