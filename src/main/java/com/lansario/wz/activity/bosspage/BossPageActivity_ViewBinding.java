/*
 * Fills and clears BossPageActivity's eleven view fields: the icon, label and container of each of
 * the three tabs, plus the tab row and the pager. Lookups use required finds, and unbind may be
 * called only once.
 */
package com.lansario.wz.activity.bosspage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansario.wz.R;

public class BossPageActivity_ViewBinding implements Unbinder {
  private BossPageActivity target;

  public BossPageActivity_ViewBinding(BossPageActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public BossPageActivity_ViewBinding(BossPageActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. The quoted field name
    // goes into the error raised when a view is missing or of another type.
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
  public void unbind() {
    BossPageActivity target = this.target;
    // Nulling target right after the check makes a repeated unbind throw rather than clear the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if the activity object lives on.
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
