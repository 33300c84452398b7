/*
 * Binds InformationActivity's view fields to the views with matching ids when
 * ButterKnife.bind(this) runs in onCreate, and clears them on unbind. The one-argument constructor
 * searches under the window's decor view, and the two-argument one searches a given root. Each
 * lookup uses findRequiredViewAsType, which throws when the id is missing or the view is of
 * another class, naming the field in the message.
 */
package com.lansario.wz.activity.information;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansario.wz.R;

public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private InformationActivity target;

  public InformationActivity_ViewBinding(InformationActivity target) {
    // getDecorView depends on setContentView having run first, which onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    // Every field is required, so a layout that lacks any of these ids fails here during onCreate,
    // not at first use.
    target.tvInformationUpdateBtn = Utils.findRequiredViewAsType(source, R.id.tv_information_update_btn, "field 'tvInformationUpdateBtn'", TextView.class);
    target.etInformationName = Utils.findRequiredViewAsType(source, R.id.et_information_name, "field 'etInformationName'", EditText.class);
    target.informationNameRl = Utils.findRequiredViewAsType(source, R.id.information_name_rl, "field 'informationNameRl'", LinearLayout.class);
    target.tvInformationSex = Utils.findRequiredViewAsType(source, R.id.tv_information_sex, "field 'tvInformationSex'", TextView.class);
    target.informationSexRl = Utils.findRequiredViewAsType(source, R.id.information_sex_rl, "field 'informationSexRl'", LinearLayout.class);
    target.tvInformationAge = Utils.findRequiredViewAsType(source, R.id.tv_information_age, "field 'tvInformationAge'", TextView.class);
    target.etInformationPhone = Utils.findRequiredViewAsType(source, R.id.et_information_phone, "field 'etInformationPhone'", EditText.class);
    target.informationPhoneRl = Utils.findRequiredViewAsType(source, R.id.information_phone_rl, "field 'informationPhoneRl'", LinearLayout.class);
    target.tvInformationAddress = Utils.findRequiredViewAsType(source, R.id.tv_information_address, "field 'tvInformationAddress'", TextView.class);
    target.tvInformationStoresName = Utils.findRequiredViewAsType(source, R.id.tv_information_stores_name, "field 'tvInformationStoresName'", TextView.class);
    target.tvInformationName = Utils.findRequiredViewAsType(source, R.id.tv_information_name, "field 'tvInformationName'", TextView.class);
    target.informationSexLl = Utils.findRequiredViewAsType(source, R.id.information_sex_ll, "field 'informationSexLl'", LinearLayout.class);
    target.mendianItemLl = Utils.findRequiredViewAsType(source, R.id.mendian_item_ll, "field 'mendianItemLl'", LinearLayout.class);
    target.informationXieyi = Utils.findRequiredViewAsType(source, R.id.information_xieyi, "field 'informationXieyi'", TextView.class);
    target.informationYinsi = Utils.findRequiredViewAsType(source, R.id.information_yinsi, "field 'informationYinsi'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationActivity target = this.target;
    // A second call to unbind throws instead of repeating quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above trips on any later call.
    this.target = null;

    // Releases every bound view; the activity must not use these fields after unbind.
    target.tvInformationUpdateBtn = null;
    target.etInformationName = null;
    target.informationNameRl = null;
    target.tvInformationSex = null;
    target.informationSexRl = null;
    target.tvInformationAge = null;
    target.etInformationPhone = null;
    target.informationPhoneRl = null;
    target.tvInformationAddress = null;
    target.tvInformationStoresName = null;
    target.tvInformationName = null;
    target.informationSexLl = null;
    target.mendianItemLl = null;
    target.informationXieyi = null;
    target.informationYinsi = null;
  }
}
