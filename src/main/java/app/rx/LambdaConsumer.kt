package app.rx

/** A consumer that hands each value to a function target; kinds 0 to 23 of [app.notification.TaggedConsumer]. */
typealias LambdaConsumer = app.notification.TaggedConsumer
