package clappresenter

/**
 * Presenter of the normal clapped chart screen;
 * FragmentInjectorImpl.injectNormalClappedChartFragment builds it.
 */
class NormalClappedChartPresenter
