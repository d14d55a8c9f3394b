package app.rx

/** The kind-dispatching consumer of the comment screens, under the name the presenters import. */
typealias TaggedConsumer = app.notification.TaggedConsumer
