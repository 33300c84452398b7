/*
 * ButterKnife binding that finds the required web view under the activity's decor view and stores
 * it in the activity's field. unbind clears that field and may run only once per binding; a second
 * call throws IllegalStateException.
 */
package com.lansario.wz.activity.agreement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansario.wz.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id.
    target.agreementWebview = Utils.findRequiredViewAsType(source, R.id.agreement_webview, "field 'agreementWebview'", MyWebView.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreementWebview = null;
  }
}
