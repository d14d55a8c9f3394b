/*
 * Declares the method Hilt's activity component implements to inject EditSongGenreActivity; the
 * type 0 branch of ActivityContextListener casts the component to this interface to call it.
 */
package app.genre.di;

import com.lorvinix.lorvinix.view.activity.editdetail.genre.EditSongGenreActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for injecting EditSongGenreActivity.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = EditSongGenreActivity.class
)
public interface EditSongGenreEntryPoint {
  void injectEditSongGenreActivity(EditSongGenreActivity unsafeCastedActivity);
}
