package app.edittag;

import com.lorvinix.lorvinix.view.activity.editdetail.tag.EditRensaToActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditRensaToActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface EditRensaToInjector {
  /**
   * The activity component implements this so EditRensaToActivity fields can be injected once
   * its context is available.
   */
  void injectEditRensaToActivity(EditRensaToActivity activity);
}
