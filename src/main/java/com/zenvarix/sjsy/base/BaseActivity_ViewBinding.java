/*
 * Looks up title_tv and back_img in the given view, assigns the first to mTitleTv and sends clicks
 * on the second to the activity's no-argument onClick. Neither lookup fails when its view is
 * absent, so subclass bindings can chain here for layouts with or without a title bar. unbind
 * clears the field and the listener, and it throws if called twice.
 */
package com.zenvarix.sjsy.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvarix.sjsy.R;

/**
 * Binds BaseActivity's optional title_tv and its optional back_img click; a layout without them
 * binds nothing.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Kept only so unbind can remove its listener; it stays null when the layout has no back_img.
   */
  private View backImgView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findOptionalViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // A plain lookup, which returns null rather than throwing when back_img is absent.
    view = source.findViewById(R.id.back_img);
    if (view != null) {
      backImgView = view;
      // The debouncing listener ignores further clicks until its reset has run on the main thread,
      // so a quick double tap calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;

    if (backImgView != null) {
      backImgView.setOnClickListener(null);
      backImgView = null;
    }
  }
}
