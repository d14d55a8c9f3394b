package app.hilt.activity5;

import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point that EditorContextListener casts the component to, to inject
 * ExportVideoActivity.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ExportVideoActivity.class)
@GeneratedEntryPoint
public interface ExportVideoEntryPoint {
  void inject(ExportVideoActivity activity);
}
