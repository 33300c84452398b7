/*
 * Connects WithdrawalActivity's annotated fields to views in its layout and clears them again. The
 * one-argument constructor uses the activity's window decor view as the search root. The
 * two-argument one looks up each id under the given view and assigns the field, and unbind nulls
 * every field it set. Binding must come after setContentView so the ids exist.
 */
package com.lansario.wz.activity.withdrawal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansario.wz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // The decor view is the top of the activity window, so every id placed by setContentView lies
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target, View source) {
    this.target = target;

    // viewTitle is fetched as a plain View, while the remaining fields also get a type check. Each
    // lookup throws an IllegalStateException naming the field if the id is absent, so a layout
    // missing one of these ids fails at bind time rather than on first use.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.tvWithdrawal1 = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_1, "field 'tvWithdrawal1'", TextView.class);
    target.tvWithdrawal2 = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_2, "field 'tvWithdrawal2'", TextView.class);
    target.tvWithdrawal5 = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_5, "field 'tvWithdrawal5'", TextView.class);
    target.tvWithdrawal10 = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_10, "field 'tvWithdrawal10'", TextView.class);
    target.tvWithdrawal20 = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_20, "field 'tvWithdrawal20'", TextView.class);
    target.tvWithdrawal50 = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_50, "field 'tvWithdrawal50'", TextView.class);
    target.tvWithdrawalExchange = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_exchange, "field 'tvWithdrawalExchange'", TextView.class);
    target.tvWithdrawalBangding = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_bangding, "field 'tvWithdrawalBangding'", TextView.class);
    target.tvWithdrawalNickName = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_nick_name, "field 'tvWithdrawalNickName'", TextView.class);
    target.withdrawalItemLl = Utils.findRequiredViewAsType(source, R.id.withdrawal_item_ll, "field 'withdrawalItemLl'", LinearLayout.class);
    target.withdrawalLl = Utils.findRequiredViewAsType(source, R.id.withdrawal_ll, "field 'withdrawalLl'", LinearLayout.class);
    target.ivWithdrawalZanwuBj = Utils.findRequiredViewAsType(source, R.id.iv_withdrawal_zanwu_bj, "field 'ivWithdrawalZanwuBj'", ImageView.class);
    target.withdrawalRecyclerView = Utils.findRequiredViewAsType(source, R.id.withdrawal_recycler_view, "field 'withdrawalRecyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding holds no reference to the activity
    // afterwards.
    this.target = null;

    target.viewTitle = null;
    target.tvWithdrawal1 = null;
    target.tvWithdrawal2 = null;
    target.tvWithdrawal5 = null;
    target.tvWithdrawal10 = null;
    target.tvWithdrawal20 = null;
    target.tvWithdrawal50 = null;
    target.tvWithdrawalExchange = null;
    target.tvWithdrawalBangding = null;
    target.tvWithdrawalNickName = null;
    target.withdrawalItemLl = null;
    target.withdrawalLl = null;
    target.ivWithdrawalZanwuBj = null;
    target.withdrawalRecyclerView = null;
    target.refresh = null;
  }
}
