/*
 * Finds the list screen's header, RecyclerView and home, favorites and about layouts in an
 * inflated view tree and passes them to BaseListBinding. mapBindings fills a six-slot array from
 * viewIdMap, the private constructor casts each slot, and the root RelativeLayout is kept
 * privately. A rebind only clears dirtyFlags because the class has no variables.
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

public class ListBinding extends BaseListBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1;

  // View ids and their index in the bindings array
  static {
    // The header takes slot 1 and shifts the list and navigation ids one index above their
    // positions in HomeBinding.
    ListBinding.viewIdMap.put(R.id.header, 1);
    ListBinding.viewIdMap.put(R.id.list, 2);
    ListBinding.viewIdMap.put(R.id.btnHome, 3);
    ListBinding.viewIdMap.put(R.id.btnFav, 4);
    ListBinding.viewIdMap.put(R.id.btnAbout, 5);
  }

  public ListBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root at 0 plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, ListBinding.includes, ListBinding.viewIdMap));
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

  private ListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Base order is about, favorites, home, header, list, so the slots go 5, 4, 3, then 1 before
    // 2.
    super(bindingComponent, root, 0, (LinearLayout) bindings[5],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[1],
        (RecyclerView) bindings[2]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The constructor ends with dirtyFlags at 1 and a rebind requested; that pass only sets the
    // flags back to 0.
    invalidateAll();
  }
}
