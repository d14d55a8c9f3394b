/*
 * ViewModel component whose two maps are empty and immutable, so the factory finds no Hilt view
 * model by class, and adding an entry throws UnsupportedOperationException.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelComponentImpl extends ViewModelSubcomponent {
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return ImmutableMap.of();
    }
}
