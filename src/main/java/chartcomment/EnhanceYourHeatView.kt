package chartcomment

/**
 * View of the enhance your heat screen (EnhanceYourHeatDialog) that EnhanceYourHeatPresenter
 * drives; FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface EnhanceYourHeatView
