package com.android.pianotilesgame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.pianotilesgame.support.TileView;

/**
 * Views of the game layout, filled by GameBinding from its slot array. Fields are final and never
 * reassigned after construction.
 */
public abstract class BaseGameBinding extends ViewDataBinding {
  /**
   * Text displaying the best score achieved in the game.
   */
  public final TextView bestText;

  public final TextView countdownText;

  public final TextView endText;

  /**
   * The root layout of the game view.
   */
  public final RelativeLayout rootLayout;

  /**
   * A progress bar to indicate the progress of the game.
   */
  public final ProgressBar progressBar;

  /**
   * Button to resume the game.
   */
  public final Button resumeButton;

  public final TextView resumeText;

  /**
   * The layout for resuming the game.
   */
  public final RelativeLayout resumeLayout;

  /**
   * Text displaying the current score of the user.
   */
  public final TextView scoreText;

  /**
   * Layout to display the start screen of the game.
   */
  public final LinearLayout startLayout;

  /**
   * Custom view for displaying tiles during the game.
   */
  public final TileView tileView;

  /**
   * Text displaying the game title.
   */
  public final TextView titleText;

  /**
   * Six TextView and two RelativeLayout parameters share a type. Passing two in the wrong order
   * still compiles, and the mistake only shows when the wrong view gets updated.
   */
  protected BaseGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bestText, TextView countdownText, TextView endText, RelativeLayout rootLayout,
      ProgressBar progressBar, Button resumeButton, TextView resumeText,
      RelativeLayout resumeLayout, TextView scoreText, LinearLayout startLayout, TileView tileView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bestText = bestText;
    this.countdownText = countdownText;
    this.endText = endText;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.resumeButton = resumeButton;
    this.resumeText = resumeText;
    this.resumeLayout = resumeLayout;
    this.scoreText = scoreText;
    this.startLayout = startLayout;
    this.tileView = tileView;
    this.titleText = titleText;
  }
}
