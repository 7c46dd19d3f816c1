/*
 * Holds the home screen's three navigation layouts and its RecyclerView as final fields, set once
 * by a subclass constructor and not reassignable afterwards.
 */
package com.android.pianotilesgame.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseHomeBinding extends ViewDataBinding {
  public final LinearLayout aboutLayout;

  public final LinearLayout favLayout;

  public final LinearLayout homeLayout;

  public final RecyclerView list;

  /**
   * The three LinearLayout parameters share a type, so swapping any two still compiles but wires
   * the wrong view into a field; subclasses must pass about, favorites, home, then the list.
   */
  protected BaseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutLayout, LinearLayout favLayout, LinearLayout homeLayout,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLayout = aboutLayout;
    this.favLayout = favLayout;
    this.homeLayout = homeLayout;
    this.list = list;
  }
}
