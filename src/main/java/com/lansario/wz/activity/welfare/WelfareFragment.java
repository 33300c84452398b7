/*
 * Builds the welfare tab screen. It inflates the layout and pads it for the status bar with dark
 * icons, then wires the single video image so that a tap only shows an "in development" toast.
 */
package com.lansario.wz.activity.welfare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gyf.barlibrary.ImmersionBar;
import com.lansario.wz.R;
import com.lansario.wz.base.BaseFragment;
import com.lansario.wz.util.ToastUtil;

public class WelfareFragment extends BaseFragment implements View.OnClickListener {

    private ImageView iv_welfare_video;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welfare, container, false);
        // The inflated root is passed as the status bar view, so ImmersionBar pads the screen's
        // top for the status bar.
        ImmersionBar.with(this)
                .statusBarView(view)
                .statusBarDarkFont(true, 0.2f)
                .init();
        iv_welfare_video = view.findViewById(R.id.iv_welfare_video);

        // initView needs iv_welfare_video to be found first; otherwise setting the listener would
        // throw.
        initView();
        return view;
    }

    private void initView() {
        iv_welfare_video.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_welfare_video:
                ToastUtil.TextToast(getActivity(), "开发中");
                break;
        }
    }
}
