/*
 * Declares the Dagger subcomponent for Hilt's activity-retained scope, which outlasts
 * configuration changes. The interfaces it implements let Hilt's managers read its lifecycle and
 * obtain the builder for the activity component below it.
 */
package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The lifecycle and SavedStateHandle modules supply retained-scope bindings.
 * ActivitySubcomponentModule and ViewModelSubcomponentModule declare the activity and ViewModel
 * subcomponents as children of this one, so those children can see everything bound here.
 */
@Subcomponent(
    modules = {
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        HiltWrapper_SavedStateHandleModule.class,
        ActivitySubcomponentModule.class,
        ViewModelSubcomponentModule.class
    }
)
@ActivityRetainedScoped
public abstract class ActivityRetainedSubcomponent implements
        ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {
    // Adds no methods of its own. It only ties Dagger's builder for this subcomponent to the
    // ActivityRetainedComponentBuilder contract.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
}
