/*
 * Hilt entry point installed in the activity component, whose generated implementation uses
 * injectClapCardActivity to fill a ClapCardActivity's injected fields.
 */
package app.clap2;

import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ClapCardActivity.class)
@GeneratedEntryPoint
public interface ClapCardActivityInjector {
    void injectClapCardActivity(ClapCardActivity clapCardActivity);
}
