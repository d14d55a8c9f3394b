/*
 * Hilt entry point installed in the activity component; its single method lets the generated
 * component inject a MailBindingActivity.
 */
package app.hilt.activity6;

import com.lorvinix.lorvinix.view.activity.mailbinding.MailBindingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = MailBindingActivity.class)
@GeneratedEntryPoint
public interface MailBindingActivityInjector {
    void injectMailBindingActivity(MailBindingActivity mailBindingActivity);
}
