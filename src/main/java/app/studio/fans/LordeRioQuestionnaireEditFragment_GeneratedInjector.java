package app.studio.fans;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * LordeRioQuestionnaireEditFragment's base casts its fragment component to this interface, so the
 * component must implement it.
 */
@OriginatingElement(
    topLevelClass = LordeRioQuestionnaireEditFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LordeRioQuestionnaireEditFragment_GeneratedInjector {
  void inject(LordeRioQuestionnaireEditFragment fragment);
}
