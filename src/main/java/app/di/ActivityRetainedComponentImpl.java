/*
 * Activity-retained component that sits between the app component and each activity component. It
 * passes itself and the app component to every ActivityBuilder it hands out. It also serves one
 * ActivityRetainedLifecycle per component, made on first request through a DoubleCheck provider.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedSubcomponent {
    /**
     * A reference to this component, passed to each ActivityBuilder so that the activity
     * components link back to it.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent = this;
    public final AppComponentImpl appComponent;
    public final Provider<ActivityRetainedLifecycle> lifecycleProvider;

    public ActivityRetainedComponentImpl(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
        // DoubleCheck calls the inner provider at most once and caches the result, so every
        // getActivityRetainedLifecycle call on this component returns the same object.
        lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder, so the builders are never shared between activities.
        return new ActivityBuilder(appComponent, activityRetainedComponent);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycleProvider.get();
    }

    /**
     * Asks the Hilt lifecycle module's factory on each get. The caching comes only from the
     * DoubleCheck wrapper above.
     */
    public static final class ActivityRetainedLifecycleProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }
    }
}
