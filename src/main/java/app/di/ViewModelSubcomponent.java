/*
 * Dagger subcomponent, scoped to a ViewModel, that holds the Hilt view model factory module and
 * exposes its entry point. ViewModelComponentImpl extends it, and ViewModelBuilder creates that
 * implementation.
 */
package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class)
@ViewModelScoped
public abstract class ViewModelSubcomponent implements ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Dagger uses this nested builder type to create the subcomponent, and it adds no methods.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
}
