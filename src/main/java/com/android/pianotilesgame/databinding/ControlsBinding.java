/*
 * Finds the rate, share and quit buttons in an inflated view tree and exposes them through
 * BaseControlsBinding. The public constructor has ViewDataBinding.mapBindings fill a four-slot
 * array by the indexes in viewIdMap, then the private constructor casts each slot into a field. No
 * variables or observed fields exist, so a rebind only clears dirtyFlags.
 */
package com.android.pianotilesgame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beenuangdevs.musicgame.pianotiles.lns.R;

public class ControlsBinding extends BaseControlsBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private final LinearLayout rootLayout;

  /**
   * Starts at -1, all bits set, so hasPendingBindings reports true from construction until
   * executeBindings resets it to 0.
   */
  private long dirtyFlags = -1;

  // View ids and their index in the bindings array
  static {
    ControlsBinding.viewIdMap.put(R.id.rate, 1);
    ControlsBinding.viewIdMap.put(R.id.share, 2);
    ControlsBinding.viewIdMap.put(R.id.quit, 3);
  }

  public ControlsBinding(DataBindingComponent bindingComponent, View root) {
    // The array size 4 must exceed every index in viewIdMap; slot 0 is the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, ControlsBinding.includes, ControlsBinding.viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 1;
    }
    requestRebind();
  }

  private ControlsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go in the base constructor's order, not index order: quit (slot 3) first, then rate
    // (1) and share (2).
    super(bindingComponent, root, 0, (ImageButton) bindings[3], (ImageButton) bindings[1],
        (ImageButton) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
