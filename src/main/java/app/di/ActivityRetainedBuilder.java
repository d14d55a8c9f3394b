/*
 * Builder for the activity-retained component. savedStateHandleHolder(...) must be called first
 * with a non-null holder, then build() creates an ActivityRetainedComponentImpl backed by the
 * shared app component.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

public final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
    public SavedStateHandleHolder savedStateHandleHolder;
    public final AppComponentImpl appComponent;

    public ActivityRetainedBuilder(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ActivityRetainedComponent build() {
        // If the holder was never set, this throws IllegalStateException that names
        // SavedStateHandleHolder.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponentImpl(appComponent);
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }
}
