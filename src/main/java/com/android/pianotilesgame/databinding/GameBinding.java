/*
 * Gathers the game screen's views, namely the tile view, progress bar, score, end and countdown
 * texts, and the start and resume panels, into BaseGameBinding. mapBindings fills a twelve-slot
 * array from viewIdMap, with slot 0 holding the root RelativeLayout, and the private constructor
 * casts every slot into a base field. No root field is declared here; the inherited rootLayout
 * holds slot 0.
 */
package com.android.pianotilesgame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.pianotilesgame.support.TileView;
import com.beenuangdevs.musicgame.pianotiles.lns.R;

public class GameBinding extends BaseGameBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * -1 marks every binding pending until the first executeBindings sets it to 0.
   */
  private long dirtyFlags = -1;

  // View ids and their index in the bindings array
  static {
    // Indexes run 1 to 11 without gaps; a new id needs the next free index and a larger array size
    // in the public constructor.
    GameBinding.viewIdMap.put(R.id.tile_view, 1);
    GameBinding.viewIdMap.put(R.id.progress, 2);
    GameBinding.viewIdMap.put(R.id.score_view, 3);
    GameBinding.viewIdMap.put(R.id.end_view, 4);
    GameBinding.viewIdMap.put(R.id.start_view, 5);
    GameBinding.viewIdMap.put(R.id.title, 6);
    GameBinding.viewIdMap.put(R.id.best, 7);
    GameBinding.viewIdMap.put(R.id.resume_view, 8);
    GameBinding.viewIdMap.put(R.id.resume_text, 9);
    GameBinding.viewIdMap.put(R.id.countdown, 10);
    GameBinding.viewIdMap.put(R.id.resume, 11);
  }

  public GameBinding(DataBindingComponent bindingComponent, View root) {
    // Twelve slots: the root at 0 plus the eleven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, GameBinding.includes, GameBinding.viewIdMap));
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

  private GameBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base parameter order, for example best (slot 7) first, then countdown
    // (10), end text (4), and the root (0) fourth.
    super(bindingComponent, root, 0, (TextView) bindings[7],
        (TextView) bindings[10],
        (TextView) bindings[4],
        (RelativeLayout) bindings[0],
        (ProgressBar) bindings[2],
        (Button) bindings[11],
        (TextView) bindings[9],
        (RelativeLayout) bindings[8],
        (TextView) bindings[3],
        (LinearLayout) bindings[5],
        (TileView) bindings[1],
        (TextView) bindings[6]);
    // Reads the inherited rootLayout, which the super call has already filled from slot 0, so this
    // line must stay after it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
