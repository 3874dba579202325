/*
 * Binds the fragment's recyclerView field to the view with id books_view inside the given root
 * view, and clears that field again on unbind. A second unbind is refused, because the target
 * reference is dropped on the first one.
 */
package com.zalvezo.earnrealmoney.dialogs.POP.sample.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvezo.earnrealmoney.R;

public class SampleListFragment_ViewBinding implements Unbinder {
  private SampleListFragment target;

  @UiThread
  public SampleListFragment_ViewBinding(SampleListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when books_view is missing from the root or is not
    // a RecyclerView, so a layout change shows up at once.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.books_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field makes any later unbind hit the check above.
    this.target = null;

    target.recyclerView = null;
  }
}
