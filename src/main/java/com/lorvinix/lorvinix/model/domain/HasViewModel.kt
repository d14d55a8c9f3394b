/*
 * Contract for types that expose a ViewModelState, which may be null.
 */
package com.lorvinix.lorvinix.model.domain

import viewmodel.ViewModelState

interface HasViewModel {
    val viewModel: ViewModelState?
}
