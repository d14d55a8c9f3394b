/*
 * An entry point installed in the activity component that exposes member injection for
 * ClapInstructionActivity. ActivitySubcomponent implements it, and branch 0 of
 * ActivityInjectionListener calls it.
 */
package app.di.activity;

import com.lorvinix.lorvinix.view.activity.clap.clapinstruction.ClapInstructionActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ClapInstructionActivity.class
)
@GeneratedEntryPoint
public interface ClapInstructionActivityEntryPoint {
  void injectClapInstructionActivity(ClapInstructionActivity activity);
}
