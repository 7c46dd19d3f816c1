/*
 * Finds a dialog's title text, top layout and accept and decline buttons in an inflated view tree
 * and hands them to BaseDialogBinding. mapBindings fills a five-slot array using viewIdMap, and
 * the private constructor casts each slot into a field. With no variables, executeBindings does
 * nothing but reset dirtyFlags.
 */
package com.android.pianotilesgame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beenuangdevs.musicgame.pianotiles.lns.R;

public class DialogBinding extends BaseDialogBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  // View ids and their index in the bindings array
  static {
    DialogBinding.viewIdMap.put(R.id.title, 1);
    DialogBinding.viewIdMap.put(R.id.top, 2);
    DialogBinding.viewIdMap.put(R.id.accept, 3);
    DialogBinding.viewIdMap.put(R.id.decline, 4);
  }

  public DialogBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: index 0 for the root LinearLayout plus the four ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, DialogBinding.includes, DialogBinding.viewIdMap));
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

  private DialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Buttons at slots 3 and 4 come first because the base constructor takes accept and decline
    // before title (slot 1) and top layout (slot 2).
    super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[4],
        (TextView) bindings[1],
        (LinearLayout) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and asks for a rebind; that pass assigns no view values here, it only
    // resets the flags to 0.
    invalidateAll();
  }
}
