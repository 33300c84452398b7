/*
 * Opens a help web page in a MyWebView under a title bar with a back image. onCreate binds the
 * view, applies the web settings and then loads the page, and onClick closes the screen from the
 * back image.
 */
package com.lansario.wz.activity.bosshelp;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansario.wz.R;
import com.lansario.wz.activity.agreement.MyWebView;
import com.lansario.wz.base.BaseActivity;

public class BossHelpActivity extends BaseActivity implements View.OnClickListener{

	@BindView(R.id.wv_boss_help)
	MyWebView wvBossHelp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_boss_help);
		ButterKnife.bind(this);

		setTitle("使用帮助");
		setLeftImg(R.drawable.icon_return_gray);
		initView();

		WebSettings settings = wvBossHelp.getSettings();
		//启用DOM存储
		settings.setDomStorageEnabled(true);
		//支持viewport属性
		settings.setUseWideViewPort(true);

		// Together with the wide viewport, this starts the page zoomed out so that its width fits
		// the screen.
		settings.setLoadWithOverviewMode(true);

		//开启JavaScript支持
		settings.setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this view instead of handing it to an
		// external browser.
		wvBossHelp.setWebViewClient(new WebViewClient());
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// Runs after all settings are applied, so the first load already uses them.
		wvBossHelp.loadUrl("http://support.qq.com/product/YOUR_PRODUCT_ID/faqs-more");
	}

	private void initView(){
		leftImage().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The back image is the only view registered with this listener, so this is the only
			// id handled.
			case R.id.iv_title_left:
				finish();
				break;
		}
	}
}
