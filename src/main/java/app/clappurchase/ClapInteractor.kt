package app.clappurchase

import app.clap6.ClapAvailabilityUseCase

/**
 * The interactor that ActivityComponentImpl builds for the clap purchase screen: the same class as
 * [ClapAvailabilityUseCase], which keeps the song repository over the API manager.
 */
typealias ClapInteractor = ClapAvailabilityUseCase
