/*
 * Holds a settings screen of EditingInputSwitch toggles with a save button, a scroll view, a
 * LinearLayoutCompat block and a nested ToolbarContainerBinding header, all passed in by the
 * caller. The constructor stores each argument under its own name, then stores contentLayout and
 * scrollView a second time under other names. Each of those pairs is one object, so showing,
 * hiding or filling the view through either name affects the same view on screen. There is no
 * inflate or bind, so nothing here checks that any view exists.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.EditingInputSwitch;

public final class SwitchSettingsBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditingInputSwitch notifySwitch;

  @NonNull
  public final EditingInputSwitch privacySwitch;

  @NonNull
  public final EditingInputSwitch emailSwitch;

  @NonNull
  public final EditingInputSwitch pushSwitch;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditingInputSwitch likesSwitch;

  @NonNull
  public final EditingInputSwitch commentsSwitch;

  @NonNull
  public final EditingInputSwitch followSwitch;

  @NonNull
  public final EditingInputSwitch mentionSwitch;

  @NonNull
  public final EditingInputSwitch messageSwitch;

  @NonNull
  public final EditingInputSwitch albumSwitch;

  /**
   * A nested binding, so the header's own views are reached through headerBinding, not directly on
   * this class.
   */
  @NonNull
  public final ToolbarContainerBinding headerBinding;

  @NonNull
  public final EditingInputSwitch playlistSwitch;

  @NonNull
  public final EditingInputSwitch trackSwitch;

  @NonNull
  public final EditingInputSwitch concertSwitch;
  /** The permission prompt (contentLayout) under the name the push screen reads. */
  @NonNull
  public final LinearLayoutCompat notificationSetting;

  /** The switches' scroll view (scrollView) under the name the push screen reads. */
  @NonNull
  public final ScrollView notificationSettingContent;


  /**
   * Eighteen arguments, thirteen of them EditingInputSwitch: the compiler cannot catch two
   * switches passed in swapped order, which would make each field refer to the other toggle.
   */
  public SwitchSettingsBinding2(@NonNull LinearLayout rootView,
      @NonNull EditingInputSwitch notifySwitch, @NonNull EditingInputSwitch privacySwitch,
      @NonNull EditingInputSwitch emailSwitch, @NonNull EditingInputSwitch pushSwitch,
      @NonNull MaterialButton saveButton, @NonNull LinearLayoutCompat contentLayout,
      @NonNull ScrollView scrollView, @NonNull EditingInputSwitch likesSwitch,
      @NonNull EditingInputSwitch commentsSwitch, @NonNull EditingInputSwitch followSwitch,
      @NonNull EditingInputSwitch mentionSwitch, @NonNull EditingInputSwitch messageSwitch,
      @NonNull EditingInputSwitch albumSwitch, @NonNull ToolbarContainerBinding headerBinding,
      @NonNull EditingInputSwitch playlistSwitch, @NonNull EditingInputSwitch trackSwitch,
      @NonNull EditingInputSwitch concertSwitch) {
    this.rootView = rootView;
    this.notifySwitch = notifySwitch;
    this.privacySwitch = privacySwitch;
    this.emailSwitch = emailSwitch;
    this.pushSwitch = pushSwitch;
    this.saveButton = saveButton;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.likesSwitch = likesSwitch;
    this.commentsSwitch = commentsSwitch;
    this.followSwitch = followSwitch;
    this.mentionSwitch = mentionSwitch;
    this.messageSwitch = messageSwitch;
    this.albumSwitch = albumSwitch;
    this.headerBinding = headerBinding;
    this.playlistSwitch = playlistSwitch;
    this.trackSwitch = trackSwitch;
    this.concertSwitch = concertSwitch;
    // Copies the parameter rather than doing a lookup, so notificationSetting is the very object
    // held in contentLayout.
    this.notificationSetting = contentLayout;
    // Likewise one object with scrollView; scrolling or hiding through either field acts on the
    // same view.
    this.notificationSettingContent = scrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
