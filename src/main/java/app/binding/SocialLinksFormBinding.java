package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputSwitch;
import com.lorvinix.lorvinix.view.widget.EditingInputContentSwitch;
import com.lorvinix.lorvinix.view.widget.PopupFollow;

public final class SocialLinksFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditingInputSwitch btnPrivate;

  @NonNull
  public final EditingInputSwitch btnPublic;

  @NonNull
  public final EditingInputSwitch etEmail;

  @NonNull
  public final EditingInputSwitch etFacebook;

  @NonNull
  public final EditingInputSwitch etInstagram;

  @NonNull
  public final EditingInputSwitch etName;

  @NonNull
  public final EditingInputSwitch etPhone;

  @NonNull
  public final EditingInputSwitch etPlaylist;

  @NonNull
  public final EditingInputSwitch etUrl;

  /**
   * vgHeader is a nested binding among the switches; its views are reached through its own fields.
   */
  @NonNull
  public final BottomBarBinding vgHeader;

  @NonNull
  public final EditingInputSwitch vgSpotify;

  @NonNull
  public final EditingInputSwitch vgSubscribe;

  @NonNull
  public final EditingInputSwitch vsgSwitch;
  @NonNull
  public final EditingInputContentSwitch appleSwitch;

  @NonNull
  public final EditingInputContentSwitch emailSwitch;

  @NonNull
  public final EditingInputContentSwitch facebookSwitch;

  @NonNull
  public final PopupFollow header;

  @NonNull
  public final EditingInputContentSwitch instagramSwitch;

  @NonNull
  public final EditingInputContentSwitch nameSwitch;

  @NonNull
  public final EditingInputContentSwitch phoneSwitch;

  @NonNull
  public final EditingInputContentSwitch privacySwitch;

  @NonNull
  public final EditingInputContentSwitch soundcloudSwitch;

  @NonNull
  public final EditingInputContentSwitch spotifySwitch;

  @NonNull
  public final EditingInputContentSwitch twitterSwitch;

  @NonNull
  public final EditingInputContentSwitch websiteSwitch;

  @NonNull
  public final EditingInputContentSwitch youtubeSwitch;


  /**
   * Twelve of the thirteen view arguments share the EditingInputSwitch type, so only vgHeader is
   * checked by type. Any swapped pair of switches compiles and binds the wrong field. Keep the
   * argument order matched to the field assignments below.
   */
  public SocialLinksFormBinding(@NonNull LinearLayout rootView,
      @NonNull EditingInputSwitch btnPrivate, @NonNull EditingInputSwitch btnPublic,
      @NonNull EditingInputSwitch etEmail, @NonNull EditingInputSwitch etFacebook,
      @NonNull EditingInputSwitch etInstagram, @NonNull EditingInputSwitch etName,
      @NonNull EditingInputSwitch etPhone, @NonNull EditingInputSwitch etPlaylist,
      @NonNull EditingInputSwitch etUrl, @NonNull BottomBarBinding vgHeader,
      @NonNull EditingInputSwitch vgSpotify, @NonNull EditingInputSwitch vgSubscribe,
      @NonNull EditingInputSwitch vsgSwitch,
      @NonNull EditingInputContentSwitch appleSwitch,
      @NonNull EditingInputContentSwitch emailSwitch,
      @NonNull EditingInputContentSwitch facebookSwitch,
      @NonNull PopupFollow header,
      @NonNull EditingInputContentSwitch instagramSwitch,
      @NonNull EditingInputContentSwitch nameSwitch,
      @NonNull EditingInputContentSwitch phoneSwitch,
      @NonNull EditingInputContentSwitch privacySwitch,
      @NonNull EditingInputContentSwitch soundcloudSwitch,
      @NonNull EditingInputContentSwitch spotifySwitch,
      @NonNull EditingInputContentSwitch twitterSwitch,
      @NonNull EditingInputContentSwitch websiteSwitch,
      @NonNull EditingInputContentSwitch youtubeSwitch) {
    this.rootView = rootView;
    this.btnPrivate = btnPrivate;
    this.btnPublic = btnPublic;
    this.etEmail = etEmail;
    this.etFacebook = etFacebook;
    this.etInstagram = etInstagram;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPlaylist = etPlaylist;
    this.etUrl = etUrl;
    this.vgHeader = vgHeader;
    this.vgSpotify = vgSpotify;
    this.vgSubscribe = vgSubscribe;
    this.vsgSwitch = vsgSwitch;
    this.appleSwitch = appleSwitch;
    this.emailSwitch = emailSwitch;
    this.facebookSwitch = facebookSwitch;
    this.header = header;
    this.instagramSwitch = instagramSwitch;
    this.nameSwitch = nameSwitch;
    this.phoneSwitch = phoneSwitch;
    this.privacySwitch = privacySwitch;
    this.soundcloudSwitch = soundcloudSwitch;
    this.spotifySwitch = spotifySwitch;
    this.twitterSwitch = twitterSwitch;
    this.websiteSwitch = websiteSwitch;
    this.youtubeSwitch = youtubeSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
