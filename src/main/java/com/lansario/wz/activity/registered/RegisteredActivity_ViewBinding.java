/*
 * Connects each @BindView field of RegisteredActivity to its view, and unbind clears them again.
 * The constructor looks up every id in the source view, checks its type and assigns it to the
 * matching field. The one-argument constructor uses the activity's window decor view as the
 * source, so it must run after setContentView has put the layout in place.
 * Utils.findRequiredViewAsType throws IllegalStateException when an id is absent from the layout,
 * so a layout missing any of these views fails at bind time rather than later.
 */
package com.lansario.wz.activity.registered;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansario.wz.R;

public class RegisteredActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private RegisteredActivity target;

  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisteredActivity_ViewBinding(RegisteredActivity target, View source) {
    this.target = target;

    // Each lookup pairs the field with the id from its @BindView annotation, and the quoted field
    // name appears only in the error message.
    target.etRegisteredName = Utils.findRequiredViewAsType(source, R.id.et_registered_name, "field 'etRegisteredName'", EditText.class);
    target.etRegisteredAge = Utils.findRequiredViewAsType(source, R.id.et_registered_age, "field 'etRegisteredAge'", EditText.class);
    target.registeredAgeRl = Utils.findRequiredViewAsType(source, R.id.registered_age_rl, "field 'registeredAgeRl'", LinearLayout.class);
    target.etRegisteredPhone = Utils.findRequiredViewAsType(source, R.id.et_registered_phone, "field 'etRegisteredPhone'", EditText.class);
    target.registeredPhoneRl = Utils.findRequiredViewAsType(source, R.id.registered_phone_rl, "field 'registeredPhoneRl'", LinearLayout.class);
    target.etRegisteredOnviteCode = Utils.findRequiredViewAsType(source, R.id.et_registered_onvite_code, "field 'etRegisteredOnviteCode'", EditText.class);
    target.registeredInviteCodeLl = Utils.findRequiredViewAsType(source, R.id.registered_invite_code_ll, "field 'registeredInviteCodeLl'", LinearLayout.class);
    target.tvRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.tv_registered_address, "field 'tvRegisteredAddress'", TextView.class);
    target.registeredAddressLl = Utils.findRequiredViewAsType(source, R.id.registered_address_ll, "field 'registeredAddressLl'", LinearLayout.class);
    target.tvRegisteredStore = Utils.findRequiredViewAsType(source, R.id.tv_registered_store, "field 'tvRegisteredStore'", TextView.class);
    target.tvRegisteredName = Utils.findRequiredViewAsType(source, R.id.tv_registered_name, "field 'tvRegisteredName'", TextView.class);
    target.registeredLl = Utils.findRequiredViewAsType(source, R.id.registered_ll, "field 'registeredLl'", LinearLayout.class);
    target.tvRegisteredBtn = Utils.findRequiredViewAsType(source, R.id.tv_registered_btn, "field 'tvRegisteredBtn'", TextView.class);
    target.etRegisteredSex = Utils.findRequiredViewAsType(source, R.id.et_registered_sex, "field 'etRegisteredSex'", EditText.class);
    target.registeredSexLl = Utils.findRequiredViewAsType(source, R.id.registered_sex_ll, "field 'registeredSexLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisteredActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field of the activity is null, so no code that touches these
    // views may run after unbinding.
    target.etRegisteredName = null;
    target.etRegisteredAge = null;
    target.registeredAgeRl = null;
    target.etRegisteredPhone = null;
    target.registeredPhoneRl = null;
    target.etRegisteredOnviteCode = null;
    target.registeredInviteCodeLl = null;
    target.tvRegisteredAddress = null;
    target.registeredAddressLl = null;
    target.tvRegisteredStore = null;
    target.tvRegisteredName = null;
    target.registeredLl = null;
    target.tvRegisteredBtn = null;
    target.etRegisteredSex = null;
    target.registeredSexLl = null;
  }
}
