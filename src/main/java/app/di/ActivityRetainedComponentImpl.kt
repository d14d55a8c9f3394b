package app.di

/**
 * The activity-retained component that ActivityBuilder hands to each activity component is
 * ActivityRetainedComponent2; ActivityComponentImpl names it by this name.
 */
typealias ActivityRetainedComponentImpl = ActivityRetainedComponent2
