/*
 * Finds the home screen's RecyclerView and its home, favorites and about layouts in an inflated
 * view tree and passes them to BaseHomeBinding. mapBindings fills a five-slot array from
 * viewIdMap, the private constructor casts each slot, and the root RelativeLayout stays private. A
 * rebind only clears dirtyFlags because the class has no variables.
 */
package com.android.pianotilesgame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beenuangdevs.musicgame.pianotiles.lns.R;

public class HomeBinding extends BaseHomeBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Root view from slot 0; the base class does not expose it, so it is kept here.
   */
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1;

  // View ids and their index in the bindings array
  static {
    HomeBinding.viewIdMap.put(R.id.list, 1);
    HomeBinding.viewIdMap.put(R.id.btnHome, 2);
    HomeBinding.viewIdMap.put(R.id.btnFav, 3);
    HomeBinding.viewIdMap.put(R.id.btnAbout, 4);
  }

  public HomeBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at index 0 plus the four ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, HomeBinding.includes, HomeBinding.viewIdMap));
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

  private HomeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Base order is about, favorites, home, list, which reverses the indexes: slot 4, then 3, 2
    // and 1.
    super(bindingComponent, root, 0, (LinearLayout) bindings[4],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[2],
        (RecyclerView) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 1 and requests a rebind that only resets the flags.
    invalidateAll();
  }
}
