/*
 * Hilt entry point installed in the activity component. Its one method takes a UserEditActivity
 * and injects it from that component.
 */
package app.hilt.user;

import com.lorvinix.lorvinix.view.activity.editdetail.user.UserEditActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserEditActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UserEditActivityInjector {
  void injectUserEditActivity(UserEditActivity arg0);
}
