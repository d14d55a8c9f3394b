/*
 * Root Dagger component, a singleton, for the whole application. It implements the application and
 * receiver entry points and the Hilt hooks, so code outside injection can look up dependencies. It
 * also declares the activity-retained and service subcomponents through their modules.
 * HiltBaseApplication creates its implementation, AppComponentImpl.
 */
package app.di;

import app.di2.AppModule;
import app.di2.DataModule;
import app.di2.ServiceModule;
import app.di3.AppEntryPoint;
import app.likesong.LikeSongReceiverEntryPoint;
import app.support.ShareChooserReceiverInjector;
import app.widget.ScreenWidgetProviderEntryPoint;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The two subcomponent modules let this component create activity-retained and service
 * subcomponents. The other modules supply the bindings, including the application context.
 */
@Component(modules = {AppModule.class, DataModule.class, ApplicationContextModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, ServiceModule.class,
        ActivityRetainedSubcomponentModule.class, ServiceSubcomponentModule.class})
@Singleton
public abstract class AppComponent implements ApplicationInjector, AppEntryPoint, LikeSongReceiverEntryPoint,
        ShareChooserReceiverInjector, ScreenWidgetProviderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
