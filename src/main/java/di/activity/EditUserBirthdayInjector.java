/*
 * Hilt entry point installed in ActivityComponent rather than a fragment component. The activity's
 * component, cast to this type, injects an EditUserBirthdayDisplayActivity through inject.
 */
package di.activity;

import com.lorvinix.lorvinix.view.activity.editdetail.birthday.EditUserBirthdayDisplayActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditUserBirthdayDisplayActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EditUserBirthdayInjector {
  void inject(EditUserBirthdayDisplayActivity activity);
}
