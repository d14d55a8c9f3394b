/*
 * Declares a Hilt entry point, installed in the activity component, whose single method injects
 * dependencies into a LyricsCardActivity instance.
 */
package app.activity.hilt;

import com.lorvinix.lorvinix.view.activity.share.LyricsCardActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = LyricsCardActivity.class)
@GeneratedEntryPoint
public interface LyricsCardActivityEntryPoint {
    void injectLyricsCardActivity(LyricsCardActivity activity);
}
