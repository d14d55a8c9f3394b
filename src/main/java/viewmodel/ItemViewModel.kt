package viewmodel

/**
 * The view model of one list item; mappers read its [state] to tell how the item is shown.
 */
class ItemViewModel(var state: ViewModelState = ViewModelState.IDLE)
