/*
 * Maps layout resource ids to binding objects for the data-binding library. DataBindingUtil calls
 * getDataBinder with an inflated root view and gets the matching binding, or null when the layout
 * is not one of the seven listed. Only the single-root-view path is supported: the array overload,
 * the tag lookup and the BR-name lookup all return empty answers.
 */
package androidx.databinding;

import android.view.View;

import com.android.pianotilesgame.databinding.ControlsBinding;
import com.android.pianotilesgame.databinding.DialogBinding;
import com.android.pianotilesgame.databinding.GameBinding;
import com.android.pianotilesgame.databinding.HomeBinding;
import com.android.pianotilesgame.databinding.ItemBinding;
import com.android.pianotilesgame.databinding.ListBinding;
import com.android.pianotilesgame.databinding.ResultBinding;
import com.beenuangdevs.musicgame.pianotiles.lns.R;

/**
 * The mapper that a data-binding build generates and DataBindingUtil loads by this name: it gives
 * each layout its hand-written binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each case builds the binding from the component and the root view. A layout that should
        // bind needs a case here, or callers get null.
        switch (layoutId) {
            case R.layout.activity_fav: return new HomeBinding(bindingComponent, view);
            case R.layout.holder_item: return new ItemBinding(bindingComponent, view);
            case R.layout.activity_main: return new ListBinding(bindingComponent, view);
            case R.layout.activity_game: return new GameBinding(bindingComponent, view);
            case R.layout.activity_result: return new ResultBinding(bindingComponent, view);
            case R.layout.dialog: return new DialogBinding(bindingComponent, view);
            case R.layout.controls: return new ControlsBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
