package com.android.pianotilesgame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the dialog layout, filled by DialogBinding. Every field is final and set once.
 */
public abstract class BaseDialogBinding extends ViewDataBinding {
  /**
   * The accept button to confirm the action in the dialog.
   */
  public final Button acceptButton;

  /**
   * The decline button to reject the action in the dialog.
   */
  public final Button declineButton;

  /**
   * The title text displayed at the top of the dialog.
   */
  public final TextView titleText;

  /**
   * The top layout of the dialog.
   */
  public final LinearLayout topLayout;

  /**
   * accept and decline are both Button, so swapping them compiles but inverts the dialog's
   * answers.
   */
  protected BaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton, Button declineButton, TextView titleText, LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.titleText = titleText;
    this.topLayout = topLayout;
  }
}
