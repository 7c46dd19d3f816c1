package com.android.pianotilesgame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of one list item layout, filled by ItemBinding. Fields are final, and rootLayout is
 * exposed here so the item's root view is reachable from callers.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
  /**
   * The text view showing the best score for the song.
   */
  public final TextView bestText;

  /**
   * The root layout containing the item's UI.
   */
  public final RelativeLayout rootLayout;

  /**
   * The image view displaying the song image.
   */
  public final ImageView imageView;

  /**
   * The title layout of the song.
   */
  public final LinearLayout judulLayout;

  /**
   * The text view showing the song number.
   */
  public final TextView numberText;

  /**
   * The button to play the song.
   */
  public final Button playButton;

  /**
   * A checkbox to mark the song as a favorite.
   */
  public final CheckBox favCheckBox;

  /**
   * The image view for the first star rating.
   */
  public final ImageView star1Image;

  /**
   * The image view for the second star rating.
   */
  public final ImageView star2Image;

  /**
   * The image view for the third star rating.
   */
  public final ImageView star3Image;

  /**
   * The text view for the song's title.
   */
  public final TextView titleText;

  /**
   * bestText, numberText and titleText share TextView, and the three stars share ImageView, so an
   * argument swap still compiles. Keep the stars in slot order 5, 6, 7.
   */
  protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bestText, RelativeLayout rootLayout, ImageView imageView, LinearLayout judulLayout,
      TextView numberText, Button playButton, CheckBox favCheckBox, ImageView star1Image,
      ImageView star2Image, ImageView star3Image, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bestText = bestText;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.judulLayout = judulLayout;
    this.numberText = numberText;
    this.playButton = playButton;
    this.favCheckBox = favCheckBox;
    this.star1Image = star1Image;
    this.star2Image = star2Image;
    this.star3Image = star3Image;
    this.titleText = titleText;
  }
}
