/*
 * Binds the same three required views as the bill screen does (progress layout, list view and
 * refresh layout) after the base binding has set the optional title. unbind clears them and then
 * the base title.
 */
package com.zenvarix.sjsy.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseFragment_ViewBinding;
import com.zenvarix.sjsy.view.ProgressLayout;

/**
 * Binds IdentifyFragment's views.
 */
public class IdentifyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private IdentifyFragment target;

  @UiThread
  public IdentifyFragment_ViewBinding(final IdentifyFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    // The refresh layout here is found by the id refreshLayout, not refresh_layout, so the two
    // fragments' layouts name it differently.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IdentifyFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressLayout = null;
    target.mListview = null;
    target.mRefreshLayout = null;

    // Runs after this class's fields are cleared, so the title goes last.
    super.unbind();
  }
}
