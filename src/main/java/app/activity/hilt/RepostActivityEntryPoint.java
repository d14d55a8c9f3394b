/*
 * Declares a Hilt entry point in the activity component whose single method injects dependencies
 * into a RepostActivity instance.
 */
package app.activity.hilt;

import com.lorvinix.lorvinix.view.activity.share.RepostActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = RepostActivity.class)
@GeneratedEntryPoint
public interface RepostActivityEntryPoint {
    void injectRepostActivity(RepostActivity activity);
}
