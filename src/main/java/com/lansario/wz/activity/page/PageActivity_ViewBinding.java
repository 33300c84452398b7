/*
 * Connects PageActivity's view fields to the views in its layout, and clears them again on unbind.
 * The constructor looks up each id under the given root and assigns the view to the matching
 * field, checked against that field's type. unbind nulls every field and the stored target, so
 * calling it twice throws. A missing view or a view of another type fails inside
 * findRequiredViewAsType, and the quoted field name appears in that failure's message.
 */
package com.lansario.wz.activity.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansario.wz.R;

public class PageActivity_ViewBinding implements Unbinder {
  private PageActivity target;

  @UiThread
  public PageActivity_ViewBinding(PageActivity target) {
    // The decor view is used as the root so the lookup reaches every view set by setContentView;
    // this constructor therefore works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageActivity_ViewBinding(PageActivity target, View source) {
    this.target = target;

    target.ivPageOne = Utils.findRequiredViewAsType(source, R.id.iv_page_one, "field 'ivPageOne'", ImageView.class);
    target.tvPageOne = Utils.findRequiredViewAsType(source, R.id.tv_page_one, "field 'tvPageOne'", TextView.class);
    target.llPageOne = Utils.findRequiredViewAsType(source, R.id.ll_page_one, "field 'llPageOne'", LinearLayout.class);
    target.ivPageTwo = Utils.findRequiredViewAsType(source, R.id.iv_page_two, "field 'ivPageTwo'", ImageView.class);
    target.tvPageTwo = Utils.findRequiredViewAsType(source, R.id.tv_page_two, "field 'tvPageTwo'", TextView.class);
    target.llPageTwo = Utils.findRequiredViewAsType(source, R.id.ll_page_two, "field 'llPageTwo'", LinearLayout.class);
    target.ivPageThree = Utils.findRequiredViewAsType(source, R.id.iv_page_three, "field 'ivPageThree'", ImageView.class);
    target.tvPageThree = Utils.findRequiredViewAsType(source, R.id.tv_page_three, "field 'tvPageThree'", TextView.class);
    target.llPageThree = Utils.findRequiredViewAsType(source, R.id.ll_page_three, "field 'llPageThree'", LinearLayout.class);
    target.llPage = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'llPage'", LinearLayout.class);
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vp_page, "field 'vpPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageActivity target = this.target;
    // The stored target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPageOne = null;
    target.tvPageOne = null;
    target.llPageOne = null;
    target.ivPageTwo = null;
    target.tvPageTwo = null;
    target.llPageTwo = null;
    target.ivPageThree = null;
    target.tvPageThree = null;
    target.llPageThree = null;
    target.llPage = null;
    target.vpPage = null;
  }
}
