package app.follow;

import app.association.listener.AssociatesSortEntryPoint;
import app.association.listener.AssociationEntryPoint;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for the associated artists and their order. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface FollowActivityEntryPoint extends AssociationEntryPoint, AssociatesSortEntryPoint {
}
