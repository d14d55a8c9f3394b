/*
 * Declares the inject method for AssociatesSortActivity on the activity component;
 * ContextInjectionListener kind 0 casts the component to this interface and calls it once per
 * activity.
 */
package app.association.listener;

import com.lorvinix.lorvinix.view.activity.association.AssociatesSortActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = AssociatesSortActivity.class)
public interface AssociatesSortEntryPoint {
    void inject(AssociatesSortActivity activity);

}
