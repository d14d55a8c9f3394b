package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioFansSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayoutCompat questionnaireContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView questionnaireDisableText;

  /** The questionnaire-disabled notice, under the name its callers read. */
  @NonNull
  public final View tvFansManagementSettingQuestionnaireDisable;

  /** The questionnaire row, under the name its callers read. */
  @NonNull
  public final View container;

  public FragmentStudioFansSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView titleText, @NonNull LinearLayoutCompat questionnaireContainer,
      @NonNull TextView subtitleText, @NonNull TextView questionnaireDisableText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.questionnaireContainer = questionnaireContainer;
    this.subtitleText = subtitleText;
    this.questionnaireDisableText = questionnaireDisableText;
    this.tvFansManagementSettingQuestionnaireDisable = questionnaireDisableText;
    this.container = questionnaireContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
