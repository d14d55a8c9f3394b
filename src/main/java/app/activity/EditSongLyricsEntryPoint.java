/*
 * Entry point installed in the activity component. Casting the component to it lets callers fill
 * an EditSongLyricsActivity's injected members.
 */
package app.activity;

import com.lorvinix.lorvinix.view.activity.editdetail.lyrics.EditSongLyricsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
  topLevelClass = EditSongLyricsActivity.class
)
public interface EditSongLyricsEntryPoint {
  void inject(EditSongLyricsActivity baseActivity);
}
