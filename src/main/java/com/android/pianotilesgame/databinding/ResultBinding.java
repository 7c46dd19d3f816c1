/*
 * Collects the result screen's views into BaseResultBinding: title, three stars, score and best
 * texts, a share area, the quit, replay and share buttons, and three ad containers, namely an
 * Appodeal MrecView, a TemplateView and a RelativeLayout. mapBindings fills a fifteen-slot array
 * from viewIdMap, and the private constructor casts each slot to its declared type. The root
 * RelativeLayout stays private, and a rebind only clears dirtyFlags.
 */
package com.android.pianotilesgame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appodeal.ads.MrecView;
import com.beenuangdevs.musicgame.pianotiles.lns.R;
import com.google.android.ads.nativetemplates.TemplateView;

public class ResultBinding extends BaseResultBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Root view from slot 0, not exposed by the base class.
   */
  private final RelativeLayout rootLayout;

  /**
   * -1 keeps bindings pending until executeBindings first runs.
   */
  private long dirtyFlags = -1;

  // View ids and their index in the bindings array
  static {
    ResultBinding.viewIdMap.put(R.id.share_view, 1);
    ResultBinding.viewIdMap.put(R.id.title, 2);
    ResultBinding.viewIdMap.put(R.id.star1, 3);
    ResultBinding.viewIdMap.put(R.id.star2, 4);
    ResultBinding.viewIdMap.put(R.id.star3, 5);
    ResultBinding.viewIdMap.put(R.id.score, 6);
    ResultBinding.viewIdMap.put(R.id.best, 7);
    ResultBinding.viewIdMap.put(R.id.my_template, 8);
    ResultBinding.viewIdMap.put(R.id.startAppMrec, 9);
    // The view at this id is cast to MrecView, so the layout must declare that class here.
    ResultBinding.viewIdMap.put(R.id.appodealMrecView, 10);
    ResultBinding.viewIdMap.put(R.id.buttons, 11);
    ResultBinding.viewIdMap.put(R.id.quit, 12);
    ResultBinding.viewIdMap.put(R.id.replay, 13);
    ResultBinding.viewIdMap.put(R.id.share, 14);
  }

  public ResultBinding(DataBindingComponent bindingComponent, View root) {
    // Fifteen slots: the root at 0 plus fourteen ids; adding an id needs index 15 and size 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, ResultBinding.includes, ResultBinding.viewIdMap));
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

  private ResultBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Base order starts with the MrecView (slot 10) and best (7); for example the share layout
    // (slot 1) is passed ninth and the title (slot 2) last.
    super(bindingComponent, root, 0, (MrecView) bindings[10], (TextView) bindings[7],
        (LinearLayout) bindings[11],
        (TemplateView) bindings[8],
        (Button) bindings[12],
        (Button) bindings[13],
        (TextView) bindings[6],
        (Button) bindings[14],
        (LinearLayout) bindings[1],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (RelativeLayout) bindings[9],
        (TextView) bindings[2]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and requests a rebind, which assigns nothing and resets the flags.
    invalidateAll();
  }
}
