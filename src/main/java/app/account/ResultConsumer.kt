package app.account

/**
 * The consumer that hands a load's result to its handler, under the name the presenters use:
 * [FunctionConsumer], which forwards every value to its action.
 */
typealias ResultConsumer = FunctionConsumer
