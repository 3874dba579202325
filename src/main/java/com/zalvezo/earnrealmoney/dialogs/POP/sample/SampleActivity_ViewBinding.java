/*
 * Binds SampleActivity's viewPager to the R.id.pager view under the given root when constructed,
 * and clears it on unbind; a second unbind throws IllegalStateException because target is already
 * null.
 */
package com.zalvezo.earnrealmoney.dialogs.POP.sample;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvezo.earnrealmoney.R;

public class SampleActivity_ViewBinding implements Unbinder {
  private SampleActivity target;

  @UiThread
  public SampleActivity_ViewBinding(SampleActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the view is missing or is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
