/*
 * Gathers sixteen child views of an export-video screen under one ConstraintLayout root: a
 * toolbar, two containers, three SimpleDraweeViews, an icon, four TextViews, a divider, a waveform
 * view and three MaterialButtons. bind resolves each child by id from an inflated root, in the
 * order the constructor takes them. It fails fast with the name of the first id it cannot find and
 * otherwise passes every view to the constructor, which only stores them. getRoot hands back the
 * root for the ViewBinding contract.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.NewWaveformView;

/**
 * The export-video screen: the blurred backgrounds and cover, the song texts, the waveform and its
 * controls.
 */
public final class ExportVideoSheetBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to ConstraintLayout, so any other root type fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Three SimpleDraweeView fields sit side by side and share a type, so mixing up their order in
   * the constructor or in bind compiles without error.
   */
  @NonNull
  public final SimpleDraweeView backgroundImage;

  @NonNull
  public final SimpleDraweeView blurredBackground;

  @NonNull
  public final SimpleDraweeView exportVideoBlurredBackground;

  @NonNull
  public final ImageView icon;

  /**
   * title, subtitle, duration and popularSections are all TextView, so the same ordering caveat
   * applies to them.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView duration;

  /**
   * Typed as plain View, so any kind of view at this id satisfies bind; only its absence fails the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final NewWaveformView waveform;

  @NonNull
  public final LinearLayout controlsLayout;

  /**
   * playButton, actionButton and shareToInstagram are all MaterialButton, so only the parameter
   * position tells them apart.
   */
  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final TextView popularSections;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton shareToInstagram;

  public ExportVideoSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout infoLayout,
      @NonNull SimpleDraweeView backgroundImage, @NonNull SimpleDraweeView blurredBackground,
      @NonNull SimpleDraweeView exportVideoBlurredBackground, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView duration,
      @NonNull View divider, @NonNull NewWaveformView waveform,
      @NonNull LinearLayout controlsLayout, @NonNull MaterialButton playButton,
      @NonNull TextView popularSections, @NonNull MaterialButton actionButton,
      @NonNull MaterialButton shareToInstagram) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.infoLayout = infoLayout;
    this.backgroundImage = backgroundImage;
    this.blurredBackground = blurredBackground;
    this.exportVideoBlurredBackground = exportVideoBlurredBackground;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.duration = duration;
    this.divider = divider;
    this.waveform = waveform;
    this.controlsLayout = controlsLayout;
    this.playButton = playButton;
    this.popularSections = popularSections;
    this.actionButton = actionButton;
    this.shareToInstagram = shareToInstagram;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ExportVideoSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can name it when one
    // fails.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById is generic, so each assignment casts the result; a view of another type
      // under an id throws ClassCastException rather than breaking out.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      // Each lookup searches from rootView, not from infoLayout or controlsLayout, so a view is
      // found wherever it sits under the root.
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      SimpleDraweeView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.blurredBackground;
      SimpleDraweeView blurredBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurredBackground == null) {
        break missingId;
      }

      id = R.id.exportVideoBlurredBackground;
      SimpleDraweeView exportVideoBlurredBackground = ViewBindings.findChildViewById(rootView, id);
      if (exportVideoBlurredBackground == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.waveform;
      NewWaveformView waveform = ViewBindings.findChildViewById(rootView, id);
      if (waveform == null) {
        break missingId;
      }

      id = R.id.controlsLayout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.playButton;
      MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.popularSections;
      TextView popularSections = ViewBindings.findChildViewById(rootView, id);
      if (popularSections == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.shareToInstagram;
      MaterialButton shareToInstagram = ViewBindings.findChildViewById(rootView, id);
      if (shareToInstagram == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast throws
      // ClassCastException if the root is some other layout type.
      return new ExportVideoSheetBinding((ConstraintLayout) rootView, toolbar, infoLayout,
          backgroundImage, blurredBackground, exportVideoBlurredBackground, icon, title, subtitle,
          duration, divider, waveform, controlsLayout, playButton, popularSections, actionButton,
          shareToInstagram);
    }
    // Reached only through a break. E.g. if waveform is absent after the first ten lookups
    // succeed, id is R.id.waveform here, and the message ends with its resource name, of the form
    // package:id/waveform.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
