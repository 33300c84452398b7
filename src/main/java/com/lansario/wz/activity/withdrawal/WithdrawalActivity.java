/*
 * Shows the withdrawal screen: the user's nickname, six fixed amount chips, an exchange button and
 * the list of past withdrawal records. onCreate binds the views, starts a WithdrawalPresenter and
 * calls initView, which asks the presenter for the record log. The presenter answers through
 * getWithdrawlog and drives the loading dialog through showDialog and dismissDialog. Clicking a
 * chip records the choice in the money flags and restyles the chips. The exchange button opens a
 * confirmation dialog, and its confirm button passes the chosen yuan amount to
 * presenter.sendWithdraw.
 */
package com.lansario.wz.activity.withdrawal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.lansario.wz.R;
import com.lansario.wz.base.BaseActivity;
import com.lansario.wz.base.MyApp;
import com.lansario.wz.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class WithdrawalActivity extends BaseActivity implements View.OnClickListener, WithdrawalContract.ViewI {

    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.tv_withdrawal_1)
    TextView tvWithdrawal1;
    @BindView(R.id.tv_withdrawal_2)
    TextView tvWithdrawal2;
    @BindView(R.id.tv_withdrawal_5)
    TextView tvWithdrawal5;
    @BindView(R.id.tv_withdrawal_10)
    TextView tvWithdrawal10;
    @BindView(R.id.tv_withdrawal_20)
    TextView tvWithdrawal20;
    @BindView(R.id.tv_withdrawal_50)
    TextView tvWithdrawal50;
    @BindView(R.id.tv_withdrawal_exchange)
    TextView tvWithdrawalExchange;
    @BindView(R.id.tv_withdrawal_bangding)
    TextView tvWithdrawalBangding;
    @BindView(R.id.tv_withdrawal_nick_name)
    TextView tvWithdrawalNickName;
    @BindView(R.id.withdrawal_item_ll)
    LinearLayout withdrawalItemLl;
    @BindView(R.id.withdrawal_ll)
    LinearLayout withdrawalLl;
    @BindView(R.id.iv_withdrawal_zanwu_bj)
    ImageView ivWithdrawalZanwuBj;
    @BindView(R.id.withdrawal_recycler_view)
    RecyclerView withdrawalRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Selection flags for the six amount chips. Each chip click sets its own flag and clears the
     * rest, so all are false before the first click and exactly one is true after it.
     */
    private boolean money1 = false;
    private boolean money2 = false;
    private boolean money5 = false;
    private boolean money10 = false;
    private boolean money20 = false;
    private boolean money50 = false;

    private WithdrawalPresenter presenter;

    /**
     * Holds only the loading dialog used by showDialog and dismissDialog; it is created lazily and
     * released in onDestroy.
     */
    private Dialog dialog;//等待框
    /**
     * Whole-yuan amount passed to sendWithdraw; it starts at 1 and is reassigned only by
     * showMyDialog when a chip flag is set.
     */
    int yuan = 1;//提现金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        // Binding must come before the ImmersionBar call and initView, because both use the
        // annotated view fields, which stay null until this call.
        ButterKnife.bind(this);

        presenter = new WithdrawalPresenter(this, this);
        presenter.start();

        setTitle("提现明细");
        setLeftImg(R.drawable.icon_return_gray);
        ImmersionBar.with(this)
                .statusBarView(viewTitle)
                .statusBarDarkFont(true,0.2f)
                .init();
        initView();


    }

    private void initView() {
        // The application context is cast to MyApp to read the stored nickname; the cast throws if
        // the app runs under a different application class.
        MyApp app = (MyApp) getApplicationContext();

        withdrawalItemLl.setVisibility(View.VISIBLE);
        tvWithdrawalNickName.setText(app.getNick_name());
        Log.e("devuser", "Nick_name:" + app.getNick_name() + "--------Nick_name:" + app.getName());

        // The log request is sent once per creation. Its result arrives later in getWithdrawlog,
        // which switches between the list and the empty placeholder.
        presenter.sendWithdrawlog();
        leftImage().setOnClickListener(this);
        tvWithdrawal1.setOnClickListener(this);
        tvWithdrawal2.setOnClickListener(this);
        tvWithdrawal5.setOnClickListener(this);
        tvWithdrawal10.setOnClickListener(this);
        tvWithdrawal20.setOnClickListener(this);
        tvWithdrawal50.setOnClickListener(this);
        tvWithdrawalExchange.setOnClickListener(this);
    }


    /**
     * Builds and shows the confirmation dialog for the currently selected chip. The amount in yuan
     * is fixed at this moment, and the confirm button reads it later.
     */
    private void showMyDialog() {
        final String money;
        // Flags are tested in chip order 1, 2, 5, 10, 20, 50, and the first true one wins; since
        // onClick keeps them exclusive, only one can match. For example, after tapping the 10
        // chip, yuan becomes 10 and money takes that chip's label text.
        if (money1 == true) {
            yuan = 1;
            money = tvWithdrawal1.getText().toString();
        } else if (money2 == true) {
            yuan = 2;
            money = tvWithdrawal2.getText().toString();
        } else if (money5 == true) {
            yuan = 5;
            money = tvWithdrawal5.getText().toString();
        } else if (money10 == true) {
            yuan = 10;
            money = tvWithdrawal10.getText().toString();
        } else if (money20 == true) {
            yuan = 20;
            money = tvWithdrawal20.getText().toString();
        } else if (money50 == true) {
            yuan = 50;
            money = tvWithdrawal50.getText().toString();
        } else {
            money = "1元";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawalActivity.this);
        LayoutInflater inflater = LayoutInflater.from(WithdrawalActivity.this);
        // Inflated with a null parent because it becomes the dialog window's content below, not
        // part of the activity layout.
        View alertDialogView = inflater.inflate(R.layout.custom_dialog_layout, null);

        TextView title = alertDialogView.findViewById(R.id.coustom_dialog_title);
        TextView message = alertDialogView.findViewById(R.id.coustom_dialog_message);
        TextView cancel = alertDialogView.findViewById(R.id.coustom_dialog_cancel);
        TextView confirm = alertDialogView.findViewById(R.id.coustom_dialog_confirm);
        title.setText("提现确认");
        // The prompt asks the user to confirm withdrawing the chosen amount to their WeChat
        // balance, with money inserted as it appears on the chip.
        message.setText("您确认要体现" + money + "至微信余额吗？");

        // This local dialog is separate from the dialog field, which only tracks the loading
        // dialog, so onDestroy does not touch it.
        final Dialog dialog = builder.create();
        dialog.show();
        // The custom view is set after show() because AlertDialog installs its own content when
        // first shown, which would replace a view set earlier.
        dialog.getWindow().setContentView(alertDialogView);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts. yuan is read from the field at
                // click time, so it carries the value set when the dialog opened.
                dialog.dismiss();
                presenter.sendWithdraw(yuan);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Dispatches on the clicked view id: the back image finishes the activity, each amount chip
     * becomes the single selection, and the exchange button opens the confirmation dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left://返回
                finish();
                break;
            case R.id.tv_withdrawal_1://提现1
                // Each chip case follows the same pattern: it sets its own flag and clears the
                // other five. The chosen chip then gets white text on the selected drawable, and
                // every other chip gets black text on the _wxz drawable. Adding a chip means
                // touching every case so the flags stay exclusive.
                money1 = true;
                money2 = false;
                money5 = false;
                money10 = false;
                money20 = false;
                money50 = false;
                tvWithdrawal1.setTextColor(getResources().getColor(R.color.white));
                tvWithdrawal2.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal5.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal10.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal20.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal50.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal1.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn));
                tvWithdrawal2.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal5.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal10.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal20.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal50.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                break;
            case R.id.tv_withdrawal_2://提现2
                money1 = false;
                money2 = true;
                money5 = false;
                money10 = false;
                money20 = false;
                money50 = false;
                tvWithdrawal1.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal2.setTextColor(getResources().getColor(R.color.white));
                tvWithdrawal5.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal10.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal20.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal50.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal1.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal2.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn));
                tvWithdrawal5.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal10.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal20.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal50.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                break;
            case R.id.tv_withdrawal_5://提现5
                money1 = false;
                money2 = false;
                money5 = true;
                money10 = false;
                money20 = false;
                money50 = false;
                tvWithdrawal1.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal2.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal5.setTextColor(getResources().getColor(R.color.white));
                tvWithdrawal10.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal20.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal50.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal1.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal2.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal5.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn));
                tvWithdrawal10.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal20.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal50.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                break;
            case R.id.tv_withdrawal_10://提现10
                money1 = false;
                money2 = false;
                money5 = false;
                money10 = true;
                money20 = false;
                money50 = false;
                tvWithdrawal1.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal2.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal5.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal10.setTextColor(getResources().getColor(R.color.white));
                tvWithdrawal20.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal50.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal1.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal2.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal5.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal10.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn));
                tvWithdrawal20.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal50.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                break;
            case R.id.tv_withdrawal_20://提现20
                money1 = false;
                money2 = false;
                money5 = false;
                money10 = false;
                money20 = true;
                money50 = false;
                tvWithdrawal1.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal2.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal5.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal10.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal20.setTextColor(getResources().getColor(R.color.white));
                tvWithdrawal50.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal1.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal2.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal5.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal10.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal20.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn));
                tvWithdrawal50.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                break;
            case R.id.tv_withdrawal_50://提现50
                money1 = false;
                money2 = false;
                money5 = false;
                money10 = false;
                money20 = false;
                money50 = true;
                tvWithdrawal1.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal2.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal5.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal10.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal20.setTextColor(getResources().getColor(R.color.black));
                tvWithdrawal50.setTextColor(getResources().getColor(R.color.white));
                tvWithdrawal1.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal2.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal5.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal10.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal20.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn_wxz));
                tvWithdrawal50.setBackground(getDrawable(R.drawable.shape_personal_withdrawal_btn));
                break;
            case R.id.tv_withdrawal_exchange://提现兑换
                // Opens the dialog even when no chip has been chosen; in that case showMyDialog
                // falls back to one yuan.
                showMyDialog();
                break;

        }
    }


    /*获取提现记录*/
    @Override
    public void getWithdrawlog(List<WithdrawalBean> list) {
        // The list must be non-null. A non-empty list hides the placeholder image and shows the
        // RecyclerView, with a fresh vertical layout manager and adapter on every call that
        // replace any earlier ones. An empty list shows the placeholder and hides the list
        // instead.
        if (list.size() > 0) {
            ivWithdrawalZanwuBj.setVisibility(View.GONE);
            withdrawalRecyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            withdrawalRecyclerView.setLayoutManager(layoutManager);
            WithdrawalListAdapter adapter = new WithdrawalListAdapter(this, list);
            withdrawalRecyclerView.setAdapter(adapter);
        } else {
            ivWithdrawalZanwuBj.setVisibility(View.VISIBLE);
            withdrawalRecyclerView.setVisibility(View.GONE);
        }
    }


    @Override
    public void setControl(boolean isTrue) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only the loading dialog held in the field is cancelled here; the null assignment drops
        // the reference once the activity is gone.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }


    @Override
    public void showDialog() {
        // Created lazily on first use; the isShowing check keeps repeated calls from showing the
        // same dialog twice.
        if (dialog == null) {
            dialog = new LoadingDialog(this);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void dismissDialog() {
        // A missing dialog is created just so the isShowing check has a target; a fresh one is not
        // showing, so nothing is dismissed in that case.
        if (dialog == null) {
            dialog = new LoadingDialog(this);
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Exposes the bound SmartRefreshLayout through the view contract, so code holding only that
     * interface can reach it.
     */
    @Override
    public SmartRefreshLayout getRefresh() {
        return refresh;
    }


}
