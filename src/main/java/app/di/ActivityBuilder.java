/*
 * Builder for the activity-level component. activity(...) stores a non-null activity, then build()
 * checks that it was set and creates an ActivityComponentImpl. That component shares the given app
 * and activity-retained components and gets a new ActivityModule on each build.
 */
package app.di;

import android.app.Activity;

import app.di3.ActivityModule;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityBuilder implements ActivityComponentBuilder {
    public Activity activity;
    public final AppComponentImpl appComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        // A null activity throws NullPointerException here, so the field is only ever null before
        // this is called.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public final ActivityComponent build() {
        // Calling build before activity(...) throws IllegalStateException that names Activity.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        ActivityModule activityModule = new ActivityModule();
        return new ActivityComponentImpl(appComponent, activityRetainedComponent, activityModule, activity);
    }
}
