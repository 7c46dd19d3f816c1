/*
 * Binds one song row, with image, title, best score, three star images, play button, favorite
 * checkbox and number, to BaseItemBinding. mapBindings fills an eleven-slot array from viewIdMap,
 * and the private constructor casts each slot to its widget type, so the layout's views must match
 * those types. No variables exist, so executeBindings only clears dirtyFlags.
 */
package com.android.pianotilesgame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beenuangdevs.musicgame.pianotiles.lns.R;

public class ItemBinding extends BaseItemBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * -1 keeps hasPendingBindings true until the first binding pass.
   */
  private long dirtyFlags = -1;

  // View ids and their index in the bindings array
  static {
    ItemBinding.viewIdMap.put(R.id.image, 1);
    ItemBinding.viewIdMap.put(R.id.judul, 2);
    ItemBinding.viewIdMap.put(R.id.title, 3);
    ItemBinding.viewIdMap.put(R.id.best, 4);
    ItemBinding.viewIdMap.put(R.id.star1, 5);
    ItemBinding.viewIdMap.put(R.id.star2, 6);
    ItemBinding.viewIdMap.put(R.id.star3, 7);
    ItemBinding.viewIdMap.put(R.id.play, 8);
    // The view at this id is cast to CheckBox; any other widget type there throws
    // ClassCastException during construction.
    ItemBinding.viewIdMap.put(R.id.setFave, 9);
    ItemBinding.viewIdMap.put(R.id.number, 10);
  }

  public ItemBinding(DataBindingComponent bindingComponent, View root) {
    // Eleven slots: index 0 is the root RelativeLayout, and 1 to 10 are the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, ItemBinding.includes, ItemBinding.viewIdMap));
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

  private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root at slot 0 is passed second as rootLayout; the others follow base order, for example
    // number (slot 10) before play (8) and the checkbox (9).
    super(bindingComponent, root, 0, (TextView) bindings[4], (RelativeLayout) bindings[0],
        (ImageView) bindings[1], (LinearLayout) bindings[2],
        (TextView) bindings[10],
        (Button) bindings[8],
        (CheckBox) bindings[9],
        (ImageView) bindings[5],
        (ImageView) bindings[6],
        (ImageView) bindings[7],
        (TextView) bindings[3]);
    // Uses the inherited rootLayout set by the super call from slot 0, then tags the root with
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
