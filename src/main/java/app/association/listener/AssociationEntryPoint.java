/*
 * Declares the inject method for AssociationActivity on the activity component;
 * MultiActivityInjectionListener kind 0 casts the component to this interface and calls it once.
 */
package app.association.listener;

import com.lorvinix.lorvinix.view.activity.association.AssociationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = AssociationActivity.class)
public interface AssociationEntryPoint {
    void inject(AssociationActivity activity);

}
