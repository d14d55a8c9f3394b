package app.wallet;

import app.hilt.activity5.ExportVideoActivityEntryPoint;
import app.hilt.activity5.ExportVideoEntryPoint;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for exporting a purchased video. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface WalletActivityEntryPoint extends ExportVideoActivityEntryPoint, ExportVideoEntryPoint {
}
