/*
 * Hilt entry point installed in the activity component; HomeContextListener casts the home
 * activity's generated component to this type and calls it once to inject a HomeActivity.
 */
package app.home.inject;

import com.lorvinix.lorvinix.view.activity.home.HomeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = HomeActivity.class)
@GeneratedEntryPoint
public interface HomeEntryPoint {
    void injectHomeActivity(HomeActivity activity);
}
