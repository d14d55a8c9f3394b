/*
 * Hilt entry point installed in the activity component through which the generated component
 * injects an EditThankLetterActivity.
 */
package app.clap.ui;

import com.lorvinix.lorvinix.view.fragments.clap.EditThankLetterActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditThankLetterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EditThankLetterInjector {
  void inject(EditThankLetterActivity activity);
}
