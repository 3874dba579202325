/*
 * Holds the view binding for SampleGridFragment: the constructor finds the required RecyclerView
 * in the source view and assigns it to gridView, and unbind clears it again.
 */
package com.zalvezo.earnrealmoney.dialogs.POP.sample.grid;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvezo.earnrealmoney.R;

public class SampleGridFragment_ViewBinding implements Unbinder {
  private SampleGridFragment target;

  @UiThread
  public SampleGridFragment_ViewBinding(SampleGridFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.movies_view, "field 'gridView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleGridFragment target = this.target;
    // A second unbind fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
