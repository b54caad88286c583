/*
 * Connects LiveDecActivity's annotated fields to their views, found by id under a root view, and
 * forwards taps on submit_bt and start_iv to the activity's onClick. It keeps the two clickable
 * views so that unbind can later remove their listeners and clear every field.
 */
package com.zenvarix.sjsy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvarix.sjsy.R;
import com.zenvarix.sjsy.base.BaseActivity_ViewBinding;
import com.zenvarix.sjsy.view.ProgressLayout;

public class LiveDecActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveDecActivity target;

  private View mSubmitBtView;

  private View mStartIvView;

  @UiThread
  public LiveDecActivity_ViewBinding(LiveDecActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDecActivity_ViewBinding(final LiveDecActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws if the id is absent or the view has another type, so layout changes
    // surface at bind time.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'mSubmitBt' and method 'onClick'");
    target.mSubmitBt = Utils.castView(view, R.id.submit_bt, "field 'mSubmitBt'", Button.class);
    mSubmitBtView = view;
    // The debouncing listener drops rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    view = Utils.findRequiredView(source, R.id.start_iv, "field 'mStartIv' and method 'onClick'");
    target.mStartIv = Utils.castView(view, R.id.start_iv, "field 'mStartIv'", ImageView.class);
    mStartIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveDecActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mSubmitBt = null;
    target.mProgressLayout = null;
    target.mStartIv = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    mSubmitBtView.setOnClickListener(null);
    mSubmitBtView = null;
    mStartIvView.setOnClickListener(null);
    mStartIvView = null;

    super.unbind();
  }
}
