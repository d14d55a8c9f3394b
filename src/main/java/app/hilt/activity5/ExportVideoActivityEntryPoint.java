/*
 * Hilt entry point on the activity component that exposes member injection for
 * ExportVideoActivity.
 */
package app.hilt.activity5;

import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = ExportVideoActivity.class)
public interface ExportVideoActivityEntryPoint {
  // Fills the given ExportVideoActivity's injected members from the activity component.
  void injectExportVideoActivity(ExportVideoActivity exportVideoActivity);
}
