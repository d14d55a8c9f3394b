/*
 * Holds a settings form of thirteen EditingInputSwitch rows under a header section and gives each
 * of those fourteen parts a second name. The constructor stores its arguments under their
 * parameter names, then copies every switch and the header into one alias field each. Nothing here
 * looks views up, so callers pass them all in constructor order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputSwitch;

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

  @NonNull
  public final BottomBarBinding vgHeader;

  @NonNull
  public final EditingInputSwitch vgSpotify;

  @NonNull
  public final EditingInputSwitch vgSubscribe;

  @NonNull
  public final EditingInputSwitch vsgSwitch;

  /** The same switches under the names the mail settings screen reads, in its argument order. */
  @NonNull
  public final EditingInputSwitch appleSwitch;

  /**
   * Aliases do not follow parameter names: emailSwitch is btnPublic, phoneSwitch is etEmail,
   * facebookSwitch is etName and websiteSwitch is etFacebook, so trace through the assignments in
   * the constructor.
   */
  @NonNull
  public final EditingInputSwitch emailSwitch;

  @NonNull
  public final EditingInputSwitch facebookSwitch;

  @NonNull
  public final BottomBarBinding header;

  @NonNull
  public final EditingInputSwitch instagramSwitch;

  @NonNull
  public final EditingInputSwitch nameSwitch;

  @NonNull
  public final EditingInputSwitch phoneSwitch;

  @NonNull
  public final EditingInputSwitch privacySwitch;

  @NonNull
  public final EditingInputSwitch soundcloudSwitch;

  @NonNull
  public final EditingInputSwitch spotifySwitch;

  @NonNull
  public final EditingInputSwitch twitterSwitch;

  @NonNull
  public final EditingInputSwitch websiteSwitch;

  @NonNull
  public final EditingInputSwitch youtubeSwitch;


  public SocialLinksFormBinding(@NonNull LinearLayout rootView,
      @NonNull EditingInputSwitch btnPrivate, @NonNull EditingInputSwitch btnPublic,
      @NonNull EditingInputSwitch etEmail, @NonNull EditingInputSwitch etFacebook,
      @NonNull EditingInputSwitch etInstagram, @NonNull EditingInputSwitch etName,
      @NonNull EditingInputSwitch etPhone, @NonNull EditingInputSwitch etPlaylist,
      @NonNull EditingInputSwitch etUrl, @NonNull BottomBarBinding vgHeader,
      @NonNull EditingInputSwitch vgSpotify, @NonNull EditingInputSwitch vgSubscribe,
      @NonNull EditingInputSwitch vsgSwitch) {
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
    // Each alias shares its object: a change made through appleSwitch shows through vgSpotify,
    // since both fields name the same view.
    this.appleSwitch = vgSpotify;
    this.emailSwitch = btnPublic;
    this.facebookSwitch = etName;
    this.header = vgHeader;
    this.instagramSwitch = etPhone;
    this.nameSwitch = btnPrivate;
    this.phoneSwitch = etEmail;
    // privacySwitch comes from vsgSwitch, the last argument, while btnPrivate feeds nameSwitch
    // instead.
    this.privacySwitch = vsgSwitch;
    this.soundcloudSwitch = vgSubscribe;
    this.spotifySwitch = etUrl;
    this.twitterSwitch = etInstagram;
    this.websiteSwitch = etFacebook;
    // After this line each original switch field and the header has exactly one alias.
    this.youtubeSwitch = etPlaylist;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
