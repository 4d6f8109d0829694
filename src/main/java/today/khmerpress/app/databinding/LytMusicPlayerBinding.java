/*
 * Holds typed references to the views of the lyt_music_player layout, so callers reach them as
 * fields instead of looking them up again. A caller can inflate the layout through either inflate
 * overload, and both end in bind, or it can pass an already inflated tree straight to bind. bind
 * searches the tree for each child view by resource ID in a fixed order. Only when every view is
 * found does it hand them all to the private constructor; the first absent view stops the search
 * and raises an exception naming its ID. After construction the instance keeps only final
 * references and does not query the tree again.
 */
package today.khmerpress.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import today.khmerpress.app.R;

/**
 * getRoot returns the stored root; every public field is final and is non-null on any constructed
 * instance, because bind constructs nothing while a lookup is still missing.
 */
public final class LytMusicPlayerBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so outside code reaches the root only through getRoot; its
   * RelativeLayout type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like each field below, this is assigned once in the constructor from a successful lookup in
   * bind, so code holding a binding never needs a null check on it.
   */
  @NonNull
  public final FrameLayout admobBannerViewContainerPlayer;

  @NonNull
  public final View bgShadow;

  @NonNull
  public final EqualizerView equalizerView;

  @NonNull
  public final FloatingActionButton fabPlay;

  @NonNull
  public final ImageButton imgCollapse;

  @NonNull
  public final RoundedImageView imgCoverLarge;

  @NonNull
  public final RoundedImageView imgCoverSmall;

  @NonNull
  public final ImageButton imgFavorite;

  @NonNull
  public final ImageView imgMusicBackground;

  @NonNull
  public final ImageButton imgNextExpand;

  @NonNull
  public final ImageButton imgPlayerNext;

  @NonNull
  public final ImageButton imgPlayerPlay;

  @NonNull
  public final ImageButton imgPlayerPrevious;

  @NonNull
  public final ImageButton imgPreviousExpand;

  @NonNull
  public final ImageButton imgShare;

  @NonNull
  public final ImageButton imgTimer;

  @NonNull
  public final ImageButton imgVolume;

  @NonNull
  public final RelativeLayout llExpand;

  @NonNull
  public final RelativeLayout lytCollapse;

  @NonNull
  public final LinearLayout lytCollapseColor;

  @NonNull
  public final LinearLayout lytPlayCollapse;

  @NonNull
  public final LinearLayout lytPlayerExpand;

  @NonNull
  public final RelativeLayout lytSongSeekBar;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View lytView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarCollapse;

  @NonNull
  public final AppCompatSeekBar seekBarSong;

  @NonNull
  public final TextView txtMetadata;

  @NonNull
  public final TextView txtMetadataExpand;

  @NonNull
  public final TextView txtRadioMusicExpand;

  @NonNull
  public final TextView txtRadioName;

  @NonNull
  public final TextView txtRadioNameExpand;

  @NonNull
  public final TextView txtSongDuration;

  @NonNull
  public final TextView txtTotalDuration;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is a view
   * found under the root; the constructor just stores references and does no checking of its own.
   */
  private LytMusicPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout admobBannerViewContainerPlayer, @NonNull View bgShadow,
      @NonNull EqualizerView equalizerView, @NonNull FloatingActionButton fabPlay,
      @NonNull ImageButton imgCollapse, @NonNull RoundedImageView imgCoverLarge,
      @NonNull RoundedImageView imgCoverSmall, @NonNull ImageButton imgFavorite,
      @NonNull ImageView imgMusicBackground, @NonNull ImageButton imgNextExpand,
      @NonNull ImageButton imgPlayerNext, @NonNull ImageButton imgPlayerPlay,
      @NonNull ImageButton imgPlayerPrevious, @NonNull ImageButton imgPreviousExpand,
      @NonNull ImageButton imgShare, @NonNull ImageButton imgTimer, @NonNull ImageButton imgVolume,
      @NonNull RelativeLayout llExpand, @NonNull RelativeLayout lytCollapse,
      @NonNull LinearLayout lytCollapseColor, @NonNull LinearLayout lytPlayCollapse,
      @NonNull LinearLayout lytPlayerExpand, @NonNull RelativeLayout lytSongSeekBar,
      @NonNull View lytView, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarCollapse, @NonNull AppCompatSeekBar seekBarSong,
      @NonNull TextView txtMetadata, @NonNull TextView txtMetadataExpand,
      @NonNull TextView txtRadioMusicExpand, @NonNull TextView txtRadioName,
      @NonNull TextView txtRadioNameExpand, @NonNull TextView txtSongDuration,
      @NonNull TextView txtTotalDuration) {
    this.rootView = rootView;
    this.admobBannerViewContainerPlayer = admobBannerViewContainerPlayer;
    this.bgShadow = bgShadow;
    this.equalizerView = equalizerView;
    this.fabPlay = fabPlay;
    this.imgCollapse = imgCollapse;
    this.imgCoverLarge = imgCoverLarge;
    this.imgCoverSmall = imgCoverSmall;
    this.imgFavorite = imgFavorite;
    this.imgMusicBackground = imgMusicBackground;
    this.imgNextExpand = imgNextExpand;
    this.imgPlayerNext = imgPlayerNext;
    this.imgPlayerPlay = imgPlayerPlay;
    this.imgPlayerPrevious = imgPlayerPrevious;
    this.imgPreviousExpand = imgPreviousExpand;
    this.imgShare = imgShare;
    this.imgTimer = imgTimer;
    this.imgVolume = imgVolume;
    this.llExpand = llExpand;
    this.lytCollapse = lytCollapse;
    this.lytCollapseColor = lytCollapseColor;
    this.lytPlayCollapse = lytPlayCollapse;
    this.lytPlayerExpand = lytPlayerExpand;
    this.lytSongSeekBar = lytSongSeekBar;
    this.lytView = lytView;
    this.progressBar = progressBar;
    this.progressBarCollapse = progressBarCollapse;
    this.seekBarSong = seekBarSong;
    this.txtMetadata = txtMetadata;
    this.txtMetadataExpand = txtMetadataExpand;
    this.txtRadioMusicExpand = txtRadioMusicExpand;
    this.txtRadioName = txtRadioName;
    this.txtRadioNameExpand = txtRadioNameExpand;
    this.txtSongDuration = txtSongDuration;
    this.txtTotalDuration = txtTotalDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. The parent, if given, only supplies
    // LayoutParams for the root, and the inflater then returns the layout's own root rather than
    // the parent, which bind needs to receive.
    View root = inflater.inflate(R.layout.lyt_music_player, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the lookups see the same subtree either way, and a missing
    // view still throws after the root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static LytMusicPlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: each step sets id before searching, so a break leaves id holding exactly the
    // ID that was not found, and the code after the block runs only on that path, because success
    // returns from inside.
    missingId: {
      id = R.id.admob_banner_view_container_player;
      FrameLayout admobBannerViewContainerPlayer = ViewBindings.findChildViewById(rootView, id);
      if (admobBannerViewContainerPlayer == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are absent the exception names the
      // earliest one; with both bg_shadow and txt_total_duration absent, it reports bg_shadow.
      id = R.id.bg_shadow;
      View bgShadow = ViewBindings.findChildViewById(rootView, id);
      if (bgShadow == null) {
        break missingId;
      }

      id = R.id.equalizer_view;
      EqualizerView equalizerView = ViewBindings.findChildViewById(rootView, id);
      if (equalizerView == null) {
        break missingId;
      }

      id = R.id.fab_play;
      FloatingActionButton fabPlay = ViewBindings.findChildViewById(rootView, id);
      if (fabPlay == null) {
        break missingId;
      }

      id = R.id.img_collapse;
      ImageButton imgCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgCollapse == null) {
        break missingId;
      }

      id = R.id.img_cover_large;
      RoundedImageView imgCoverLarge = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverLarge == null) {
        break missingId;
      }

      id = R.id.img_cover_small;
      RoundedImageView imgCoverSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverSmall == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      ImageButton imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.img_music_background;
      ImageView imgMusicBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicBackground == null) {
        break missingId;
      }

      id = R.id.img_next_expand;
      ImageButton imgNextExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgNextExpand == null) {
        break missingId;
      }

      id = R.id.img_player_next;
      ImageButton imgPlayerNext = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerNext == null) {
        break missingId;
      }

      id = R.id.img_player_play;
      ImageButton imgPlayerPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerPlay == null) {
        break missingId;
      }

      id = R.id.img_player_previous;
      ImageButton imgPlayerPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerPrevious == null) {
        break missingId;
      }

      id = R.id.img_previous_expand;
      ImageButton imgPreviousExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviousExpand == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageButton imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_timer;
      ImageButton imgTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgTimer == null) {
        break missingId;
      }

      id = R.id.img_volume;
      ImageButton imgVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgVolume == null) {
        break missingId;
      }

      // The view declared as ll_expand must be a RelativeLayout or a subclass of it, or this
      // assignment throws.
      id = R.id.ll_expand;
      RelativeLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.lyt_collapse;
      RelativeLayout lytCollapse = ViewBindings.findChildViewById(rootView, id);
      if (lytCollapse == null) {
        break missingId;
      }

      id = R.id.lyt_collapse_color;
      LinearLayout lytCollapseColor = ViewBindings.findChildViewById(rootView, id);
      if (lytCollapseColor == null) {
        break missingId;
      }

      id = R.id.lyt_play_collapse;
      LinearLayout lytPlayCollapse = ViewBindings.findChildViewById(rootView, id);
      if (lytPlayCollapse == null) {
        break missingId;
      }

      id = R.id.lyt_player_expand;
      LinearLayout lytPlayerExpand = ViewBindings.findChildViewById(rootView, id);
      if (lytPlayerExpand == null) {
        break missingId;
      }

      id = R.id.lyt_song_seek_bar;
      RelativeLayout lytSongSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (lytSongSeekBar == null) {
        break missingId;
      }

      id = R.id.lyt_view;
      View lytView = ViewBindings.findChildViewById(rootView, id);
      if (lytView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_collapse;
      ProgressBar progressBarCollapse = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCollapse == null) {
        break missingId;
      }

      // The view with this ID must be an AppCompatSeekBar or a subclass of it.
      id = R.id.seek_bar_song;
      AppCompatSeekBar seekBarSong = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSong == null) {
        break missingId;
      }

      id = R.id.txt_metadata;
      TextView txtMetadata = ViewBindings.findChildViewById(rootView, id);
      if (txtMetadata == null) {
        break missingId;
      }

      id = R.id.txt_metadata_expand;
      TextView txtMetadataExpand = ViewBindings.findChildViewById(rootView, id);
      if (txtMetadataExpand == null) {
        break missingId;
      }

      id = R.id.txt_radio_music_expand;
      TextView txtRadioMusicExpand = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioMusicExpand == null) {
        break missingId;
      }

      id = R.id.txt_radio_name;
      TextView txtRadioName = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioName == null) {
        break missingId;
      }

      id = R.id.txt_radio_name_expand;
      TextView txtRadioNameExpand = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioNameExpand == null) {
        break missingId;
      }

      id = R.id.txt_song_duration;
      TextView txtSongDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtSongDuration == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every search returned non-null.
      id = R.id.txt_total_duration;
      TextView txtTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDuration == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root of the wrong type
      // surfaces as ClassCastException only when every child exists.
      return new LytMusicPlayerBinding((RelativeLayout) rootView, admobBannerViewContainerPlayer,
          bgShadow, equalizerView, fabPlay, imgCollapse, imgCoverLarge, imgCoverSmall, imgFavorite,
          imgMusicBackground, imgNextExpand, imgPlayerNext, imgPlayerPlay, imgPlayerPrevious,
          imgPreviousExpand, imgShare, imgTimer, imgVolume, llExpand, lytCollapse, lytCollapseColor,
          lytPlayCollapse, lytPlayerExpand, lytSongSeekBar, lytView, progressBar,
          progressBarCollapse, seekBarSong, txtMetadata, txtMetadataExpand, txtRadioMusicExpand,
          txtRadioName, txtRadioNameExpand, txtSongDuration, txtTotalDuration);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, so a missing txt_metadata gives a name ending in id/txt_metadata.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partial binding: either every field is set, or this exception propagates
    // out of bind and out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
