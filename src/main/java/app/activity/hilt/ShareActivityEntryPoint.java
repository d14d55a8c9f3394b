/*
 * Declares a Hilt entry point in the activity component whose single method injects dependencies
 * into a ShareActivity instance.
 */
package app.activity.hilt;

import com.lorvinix.lorvinix.view.activity.share.ShareActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ShareActivity.class)
@GeneratedEntryPoint
public interface ShareActivityEntryPoint {
    void injectShareActivity(ShareActivity activity);
}
