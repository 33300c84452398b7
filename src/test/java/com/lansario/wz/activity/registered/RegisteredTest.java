/*
 * Drives RegisteredActivity's form: sex and age dialogs, the phone-format toast, the invite-code
 * lookup that fills the store details, and the checks done before registering. A good registration
 * finishes the activity, opens PageActivity and creates a server user. list is public and static
 * so InformationTest can reuse it on its own dialogs.
 */
package com.lansario.wz.activity.registered;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lansario.wz.AppTest;
import com.lansario.wz.R;
import com.lansario.wz.activity.page.PageActivity;
import com.lansario.wz.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisteredTest extends AppTest {
    private RegisteredActivity activity;

    /**
     * A new activity per test, so toasts and field text do not carry over between tests.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
    }

    /**
     * Setting text fires the field's listeners the same way typing would, which starts the phone
     * check and the code lookup.
     */
    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first AdapterView in the view tree, or null if there is
     * none.
     */
    public static AdapterView<?> list(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void registerWithInviteCodeOpensPageActivity() {
        type(R.id.et_registered_name, "赵六");
        activity.findViewById(R.id.et_registered_sex).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("女", text(R.id.et_registered_sex));

        activity.findViewById(R.id.et_registered_age).performClick();
        // The age dialog lists 70 ages from 30 to 99, so position p is age 30 + p.
        AdapterView<?> ages = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(70, ages.getCount());
        assertEquals("30", ages.getItemAtPosition(0));
        assertEquals("99", ages.getItemAtPosition(69));
        // Position 35 is 30 + 35 = 65.
        ages.performItemClick(null, 35, 0);
        assertEquals("65", text(R.id.et_registered_age));

        type(R.id.et_registered_phone, "15412345678");
        // An eleven-digit number the pattern rejects shows the format toast as soon as it is
        // entered.
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        type(R.id.et_registered_phone, "13600000007");

        type(R.id.et_registered_onvite_code, "D2024061");
        // Each code entered is looked up and its store name shown; the second code also fills the
        // address and manager and shows registered_ll.
        assertTrue(await(() -> text(R.id.tv_registered_store).equals("健康服务部")));
        type(R.id.et_registered_onvite_code, "A1B2C");
        assertTrue(await(() -> text(R.id.tv_registered_store).equals("示例药房人民路店")));
        assertEquals("浙江省/杭州市/西湖区", text(R.id.tv_registered_address));
        assertEquals("王店长", text(R.id.tv_registered_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.registered_ll).getVisibility());

        // Registering with the looked-up store saves store_id 101 on the new user found by phone.
        activity.findViewById(R.id.tv_registered_btn).performClick();
        assertTrue(await(activity::isFinishing));
        assertEquals(PageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        StandInServer.User user = server.users.stream().filter(u -> "13600000007".equals(u.phone)).findFirst().get();
        assertEquals("赵六", user.name);
        assertEquals("女", user.sex);
        assertEquals(Integer.valueOf(65), user.age);
        assertEquals(101, user.store_id);
    }

    @Test
    public void registerChecksStopAtFirstMissingField() {
        View register = activity.findViewById(R.id.tv_registered_btn);
        int[] fields = {R.id.et_registered_name, R.id.et_registered_sex, R.id.et_registered_age,
                R.id.et_registered_phone, R.id.et_registered_onvite_code};
        String[] values = {"赵六", "男", "40", "13600000008", "ABC"};
        // One more toast than fields: click i shows toasts[i], and then field i is filled. After
        // all five are filled, "ABC" has no store, so the sixth click asks for a correct code.
        String[] toasts = {"请输入姓名", "请输入性别", "请输入年龄", "请输入手机号", "请输入门店邀请码", "请填写正确邀请码"};
        for (int i = 0; i < toasts.length; i++) {
            register.performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) {
                type(fields[i], values[i]);
            }
        }

        // A store the lookup will find, whose region parts are cleared one at a time below.
        StandInServer.Store store = new StandInServer.Store();
        store.code = "X0001";
        store.name = "测试店";
        server.stores.add(store);
        // Row i leaves exactly one of province, city and county null, matching regionToasts[i].
        String[][] regions = {{null, "杭州市", "西湖区"}, {"浙江省", null, "西湖区"}, {"浙江省", "杭州市", null}};
        String[] regionToasts = {"省级为空", "市级为空", "区域为空"};
        for (int i = 0; i < regions.length; i++) {
            store.province_name = regions[i][0];
            store.city_name = regions[i][1];
            store.county_name = regions[i][2];
            // The field is emptied and refilled each round, so the address shown comes from a
            // lookup made after that round's region change.
            type(R.id.et_registered_onvite_code, "");
            type(R.id.et_registered_onvite_code, "X0001");
            // Java writes a null part as "null", so the first row shows "null/杭州市/西湖区".
            String address = regions[i][0] + "/" + regions[i][1] + "/" + regions[i][2];
            assertTrue(await(() -> text(R.id.tv_registered_address).equals(address)));
            register.performClick();
            assertEquals(regionToasts[i], ShadowToast.getTextOfLatestToast());
        }

        // An unknown code is answered with the not-found toast, and register still refuses with
        // the correct-code toast.
        type(R.id.et_registered_onvite_code, "Z9Z9Z");
        assertTrue(await(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast())));
        register.performClick();
        assertEquals("请填写正确邀请码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneFormatIsCheckedAtElevenCharacters() {
        // The last entry has ten characters, so it is never checked and shows no toast.
        String[] accepted = {"13012345678", "14512345678", "14712345678", "15312345678", "15512345678",
                "17612345678", "17812345678", "18912345678", "1991234567"};
        // All of these have eleven characters but fall outside the prefixes the pattern allows.
        String[] flagged = {"14612345678", "15412345678", "17512345678", "16612345678", "19912345678", "12345678901"};
        for (String phone : accepted) {
            ShadowToast.reset();
            type(R.id.et_registered_phone, phone);
            // Resetting toasts first means the count covers only this phone.
            assertEquals(phone, 0, ShadowToast.shownToastCount());
        }
        for (String phone : flagged) {
            ShadowToast.reset();
            type(R.id.et_registered_phone, phone);
            assertEquals(phone, "手机号格式错误", ShadowToast.getTextOfLatestToast());
        }
    }
}
