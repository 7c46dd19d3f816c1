package com.android.pianotilesgame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.appodeal.ads.MrecView;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Views of the result screen, filled by ResultBinding from its slot array. All fields are final
 * and assigned only in the constructor.
 */
public abstract class BaseResultBinding extends ViewDataBinding {
  /**
   * The Appodeal MREC View for displaying ads.
   */
  public final MrecView appodealMrecView;

  /**
   * The text view showing the best score of the game.
   */
  public final TextView bestText;

  /**
   * The layout containing the buttons for user actions like Quit, Replay, and Share.
   */
  public final LinearLayout buttonsLayout;

  /**
   * The template view for providing a custom ad layout.
   */
  public final TemplateView myTemplateView;

  /**
   * The button used to exit the game.
   */
  public final Button quitButton;

  /**
   * The button used to restart the game.
   */
  public final Button replayButton;

  /**
   * The text view showing the players score at the end of the game.
   */
  public final TextView scoreText;

  /**
   * The button used to share the game result with others.
   */
  public final Button shareButton;

  /**
   * The share view layout.
   */
  public final LinearLayout shareViewLayout;

  /**
   * The image view representing the first star in the rating system.
   */
  public final ImageView star1Image;

  /**
   * The image view representing the second star in the rating system.
   */
  public final ImageView star2Image;

  /**
   * The image view representing the third star in the rating system.
   */
  public final ImageView star3Image;

  /**
   * The layout containing StartApp MREC ad view.
   */
  public final RelativeLayout startAppMrecLayout;

  /**
   * The title of the result screen.
   */
  public final TextView titleText;

  /**
   * The three buttons and the three star images each share a type, as do the two text views and
   * the two LinearLayouts. Swapped arguments therefore compile and only misplace views at run
   * time. Keep star1Image through star3Image in the same order as their slots.
   */
  protected BaseResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MrecView appodealMrecView, TextView bestText, LinearLayout buttonsLayout,
      TemplateView myTemplateView, Button quitButton, Button replayButton, TextView scoreText,
      Button shareButton, LinearLayout shareViewLayout, ImageView star1Image, ImageView star2Image,
      ImageView star3Image, RelativeLayout startAppMrecLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appodealMrecView = appodealMrecView;
    this.bestText = bestText;
    this.buttonsLayout = buttonsLayout;
    this.myTemplateView = myTemplateView;
    this.quitButton = quitButton;
    this.replayButton = replayButton;
    this.scoreText = scoreText;
    this.shareButton = shareButton;
    this.shareViewLayout = shareViewLayout;
    this.star1Image = star1Image;
    this.star2Image = star2Image;
    this.star3Image = star3Image;
    this.startAppMrecLayout = startAppMrecLayout;
    this.titleText = titleText;
  }
}
