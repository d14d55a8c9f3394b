/*
 * Hilt entry point installed in the activity component; its single inject method performs member
 * injection on SNSEditUsernameActivity.
 */
package app.callbacks2;

import com.lorvinix.lorvinix.view.activity.snseditUsername.SNSEditUsernameActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(
   topLevelClass = SNSEditUsernameActivity.class
)
public interface SNSEditUsernameEntryPoint {
   void inject(SNSEditUsernameActivity activity);
}
