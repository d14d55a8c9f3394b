package app.account

/**
 * The consumer that hands a load's error to its handler, under the name the presenters use:
 * [ErrorConsumerAdapter], which forwards every value to its handler.
 */
typealias FailureConsumer = ErrorConsumerAdapter
