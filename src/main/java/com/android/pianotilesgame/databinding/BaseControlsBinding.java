package com.android.pianotilesgame.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

/**
 * Buttons of the controls layout, filled by ControlsBinding. Fields are final.
 */
public abstract class BaseControlsBinding extends ViewDataBinding {
  /**
   * The button to quit the game.
   */
  public final ImageButton quitButton;

  /**
   * The button to rate the game.
   */
  public final ImageButton rateButton;

  /**
   * The button to share the game with others.
   */
  public final ImageButton shareButton;

  /**
   * All three are ImageButton, so a swapped argument compiles unnoticed.
   */
  protected BaseControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton quitButton, ImageButton rateButton, ImageButton shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quitButton = quitButton;
    this.rateButton = rateButton;
    this.shareButton = shareButton;
  }
}
