/*
 * Entry point installed in the activity component; VideoActivityContextListener casts the
 * generated component to this type to inject a VideoPlayerActivity.
 */
package app.hilt.video;

import com.lorvinix.lorvinix.view.video.VideoPlayerActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = VideoPlayerActivity.class)
public interface VideoPlayerEntryPoint {

    void inject(VideoPlayerActivity activity);

}
