/*
 * Shows an agreement as HTML in a web view with JavaScript on, picked by the type extra: either
 * the content extra titled by the title extra, or the userContent extra under a fixed title. A
 * click on the title bar's left image closes the page.
 */
package com.lansario.wz.activity.agreement;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansario.wz.R;
import com.lansario.wz.base.BaseActivity;

/*
* 协议Activity
* */
public class AgreementActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.agreement_webview)
    MyWebView agreementWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        String userContent = getIntent().getStringExtra("userContent");
        // type must be supplied; a null type makes the equals call below throw
        // NullPointerException.
        String type = getIntent().getStringExtra("type");

        //这里给标题 的左侧增加一个按钮，点击可以关闭当前页面
        setLeftImg(R.drawable.icon_return_gray);
        initView();

        //加载协议内容到webView中
        WebSettings settings = agreementWebview.getSettings();
        //让网页自适应手机宽度
        settings.setLoadWithOverviewMode(true);
        //设置webView单列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置webView支持js
        settings.setJavaScriptEnabled(true);

        // A type matching neither string loads nothing and leaves the title unset.
        if (type.equals("隐私协议")){
            //隐私
            agreementWebview.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            setTitle(title);
        }else if (type.equals("用户协议")){
            //用户
            agreementWebview.loadDataWithBaseURL(null,userContent , "text/html", "UTF-8", null);
            setTitle("用户协议");
        }

    }

    private void initView() {
        leftImage().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the left title image is handled; clicks from other views fall through.
        switch (v.getId()) {
            case R.id.iv_title_left:
                this.finish();
                break;
        }
    }
}
