package app.uri;

import com.lorvinix.lorvinix.view.activity.share.cover_card.CoverCardActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point that ContextInjectionListener uses, with any kind but 0, to
 * inject CoverCardActivity.
 */
@OriginatingElement(
    topLevelClass = CoverCardActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CoverCardInjector {
  void inject(CoverCardActivity activity);
}
