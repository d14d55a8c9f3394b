/*
 * Hilt entry point installed in the activity component through which the generated component
 * injects an EditIntroductionActivity.
 */
package app.hilt.activity3;

import com.lorvinix.lorvinix.view.activity.editdetail.introduction.EditIntroductionActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditIntroductionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EditIntroductionInjector {
  void inject(EditIntroductionActivity activity);
}
