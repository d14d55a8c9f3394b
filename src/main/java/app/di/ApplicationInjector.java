/*
 * Hilt entry point installed in the singleton component, through which the root component fills
 * SVApplication's injected fields during onCreate.
 */
package app.di;

import com.lorvinix.lorvinix.SVApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = SVApplication.class)
@GeneratedEntryPoint
public interface ApplicationInjector {
    void injectApplication(SVApplication application);
}
