/*
 * Base application that owns the root Hilt component. An ApplicationComponentManager holds a
 * supplier that assembles AppComponentImpl from its four modules. onCreate injects the application
 * through that component, then publishes the same component as an AppEntryPoint in
 * ComponentHolder, all before super.onCreate(). generatedComponent() goes through the same
 * manager, so all callers share one component.
 */
package app.di;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import app.di2.AppModule;
import app.di2.DataModule;
import app.di2.ServiceModule;
import app.di3.AppEntryPoint;
import app.di3.ComponentHolder;

import com.lorvinix.lorvinix.SVApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.internal.Preconditions;

public abstract class HiltBaseApplication extends MultiDexApplication implements GeneratedComponentManagerHolder {
    public boolean injected = false;
    /**
     * The supplier builds the root component, and the manager hands that component to each
     * generatedComponent call.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final Object get() {
            ApplicationContextModule module = Preconditions.checkNotNull(new ApplicationContextModule(HiltBaseApplication.this));
            AppModule appModule = new AppModule();
            DataModule dataModule = new DataModule();
            // This check passes whenever the line above returned, because checkNotNull has already
            // rejected null.
            Preconditions.checkBuilderRequirement(module, ApplicationContextModule.class);
            ServiceModule serviceModule = new ServiceModule();
            return new AppComponentImpl(appModule, dataModule, module, serviceModule);
        }
    });

    @Override
    public final GeneratedComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        // The flag keeps injection and publishing the entry point to the first onCreate call.
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector) this.componentManager.generatedComponent()).injectApplication((SVApplication) UnsafeCasts.unsafeCast(this));
            // Code that Hilt does not create reads its singletons through this entry point.
            ComponentHolder.INSTANCE.setEntryPoint((AppEntryPoint) this.componentManager.generatedComponent());
        }
        // Injection comes first, so the injected fields and ComponentHolder are ready by the time
        // super.onCreate() returns.
        super.onCreate();
    }
}
