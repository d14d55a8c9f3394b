package app.sendcomment;

import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * SendCommentActivity: Hilt Entry point.
 */
@OriginatingElement(topLevelClass = SendCommentActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SendCommentActivityInjector {
    /**
     * Injects the activity SendCommentActivity.
     */
    void injectSendCommentActivity(SendCommentActivity activity);
}
