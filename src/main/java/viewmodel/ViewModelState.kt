package viewmodel

/**
 * Where an item's view model stands in loading its data.
 */
enum class ViewModelState {
    IDLE,
    LOADING,
    LOADED,
    ERROR
}
