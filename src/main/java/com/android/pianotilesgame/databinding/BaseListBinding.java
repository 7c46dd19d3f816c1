/*
 * Holds the list screen's about, favorites and home navigation layouts, a header layout and a
 * RecyclerView as final fields that a subclass fills once through the constructor.
 */
package com.android.pianotilesgame.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends ViewDataBinding {
  /**
   * The about button layout.
   */
  public final LinearLayout aboutLayout;

  /**
   * The favorites button layout.
   */
  public final LinearLayout favLayout;

  /**
   * The home button layout.
   */
  public final LinearLayout homeLayout;

  /**
   * The header layout.
   */
  public final LinearLayout headerLayout;

  /**
   * The RecyclerView listing the items.
   */
  public final RecyclerView list;

  /**
   * Four arguments are LinearLayouts, so the compiler cannot catch a reordering; a subclass must
   * pass about, favorites, home and header in exactly this order, followed by the list.
   */
  protected BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutLayout, LinearLayout favLayout, LinearLayout homeLayout,
      LinearLayout headerLayout, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLayout = aboutLayout;
    this.favLayout = favLayout;
    this.homeLayout = homeLayout;
    this.headerLayout = headerLayout;
    this.list = list;
  }
}
