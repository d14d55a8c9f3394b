/*
 * Hilt entry point installed in the activity component, with a single method that injects a
 * LoginActivity's dependencies through the generated activity component.
 */
package app.login2;

import com.lorvinix.lorvinix.view.activity.login.LoginActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = LoginActivity.class)
@GeneratedEntryPoint
public interface LoginEntryPoint {
    void injectLoginActivity(LoginActivity activity);
}
