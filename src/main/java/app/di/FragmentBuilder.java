/*
 * Builder for the fragment-level component. fragment(...) stores a non-null fragment, then build()
 * checks it and creates a FragmentInjectorImpl. That component is linked to the app,
 * activity-retained and activity components given to the constructor, plus a new FragmentModule on
 * each build.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.di3.FragmentModule;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class FragmentBuilder implements FragmentComponentBuilder {
    public Fragment fragment;
    public final AppComponentImpl appComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;

    public FragmentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final FragmentComponent build() {
        // Calling build before fragment(...) throws IllegalStateException that names Fragment.
        Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
        FragmentModule fragmentModule = new FragmentModule();
        // All three parent components are passed down, so the fragment component can reach
        // bindings at every outer level.
        return new FragmentInjectorImpl(appComponent, activityRetainedComponent, activityComponent, fragmentModule,
                fragment);
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        // A null fragment throws NullPointerException, so the field is never set to null.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }
}
