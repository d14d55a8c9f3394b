/*
 * Declares the entry point, installed in the activity component, through which Dagger Hilt injects
 * the fields of an EditSongActivity.
 */
package app.detail;

import com.lorvinix.lorvinix.view.activity.editdetail.song.EditSongActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditSongActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface EditSongActivityComponent {
  void injectEditSongActivity(EditSongActivity editSongActivity);
}
