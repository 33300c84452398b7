/*
 * Drives InformationActivity through Robolectric in its two modes: editing a signed-in user (type
 * 1, built from the server's user info) and finishing a registration (type -1, built from a
 * LoginBean). Each test fills the form through pick, opens the confirmation dialog through
 * confirm, and accepts it. It then checks the state the activity leaves: a local broadcast, a
 * finished activity, the next started activity, and the user record held by the shared server. The
 * helpers keep the activity in a field, so start or startEdit must run before text, pick or
 * confirm.
 */
package com.lansario.wz.activity.information;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.lansario.wz.AppTest;
import com.lansario.wz.R;
import com.lansario.wz.activity.agreement.AgreementActivity;
import com.lansario.wz.activity.login.LoginBean;
import com.lansario.wz.activity.page.PageActivity;
import com.lansario.wz.server.StandInServer;
import com.lansario.wz.util.RetrofitUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.lansario.wz.activity.registered.RegisteredTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InformationTest extends AppTest {
    /**
     * Set by start; every helper below reads views from it, so it is null until a test starts the
     * activity.
     */
    private InformationActivity activity;

    private void start(Bundle extras) {
        // Given extras are copied onto the launch intent, and the activity reads its mode from
        // "type".
        Intent intent = new Intent(app(), InformationActivity.class).putExtras(extras);
        activity = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
    }

    /** The extras PersonalFragment sends: the user as the server returns it, type 1. */
    private void startEdit() {
        Bundle extras = new Bundle();
        // Fetches the user over the real client with blockingFirst, so the extras hold the same
        // object the activity would receive in the app; the server must already know this token.
        extras.putSerializable("userinfo", RetrofitUtil.getInstence().getUserInfo("token-user-1").blockingFirst().getData());
        extras.putInt("type", 1);
        start(extras);
    }

    /**
     * Reads any TextView's current text, so the EditTexts and labels can be compared as plain
     * strings.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fills sex then age the way a user would: sexItem is an index into the latest alert dialog's
     * list, and ageItem is a position in the age dialog's list. In that list position p shows age
     * 30 + p, so pick(1, 2) gives the second sex item and age 32, and pick(0, 10) gives age 40.
     */
    private void pick(int sexItem, int ageItem) {
        activity.findViewById(R.id.information_sex_ll).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(sexItem);
        activity.findViewById(R.id.tv_information_age).performClick();
        // The age dialog is not an AlertDialog, so RegisteredTest.list searches its decor view for
        // the AdapterView to click.
        list(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, ageItem, 0);
    }

    /**
     * Returns whatever dialog was shown last. This is null when the update button shows nothing
     * and no earlier dialog exists. The cast would fail if the button showed nothing after the age
     * picker had opened.
     */
    private InformationDialog confirm() {
        activity.findViewById(R.id.tv_information_update_btn).performClick();
        return (InformationDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void editUpdatesUserAndBroadcastsNameAndPhone() {
        // Edit mode needs the app token set before start, or the update has no signed-in user.
        app().setToken("token-user-1");
        startEdit();
        assertEquals("张三", text(R.id.et_information_name));
        assertEquals("男", text(R.id.tv_information_sex));
        assertEquals("45", text(R.id.tv_information_age));
        assertEquals("13800000001", text(R.id.et_information_phone));
        assertEquals("浙江省/杭州市/西湖区", text(R.id.tv_information_address));
        assertEquals("示例药房人民路店", text(R.id.tv_information_stores_name));
        assertEquals("王店长", text(R.id.tv_information_name));

        // Collects every updatemessage broadcast, so the test can check the name and phone the
        // activity sends out after saving.
        List<Intent> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter(InformationPresenter.updatemessage));
        ((TextView) activity.findViewById(R.id.et_information_name)).setText("张三丰");
        // Second sex item and age position 2, which the dialog shows as the second sex option and
        // age 32.
        pick(1, 2);
        InformationDialog dialog = confirm();
        assertEquals("张三丰", ((TextView) dialog.findViewById(R.id.tv_information_name)).getText().toString());
        assertEquals("女", ((TextView) dialog.findViewById(R.id.tv_information_sex)).getText().toString());
        assertEquals("32", ((TextView) dialog.findViewById(R.id.tv_information_age)).getText().toString());
        dialog.findViewById(R.id.bt_information_yes).performClick();

        // Both conditions are needed: the activity closing alone does not prove the broadcast has
        // been delivered.
        assertTrue(await(() -> activity.isFinishing() && !broadcasts.isEmpty()));
        assertEquals("张三丰", broadcasts.get(0).getStringExtra("name"));
        assertEquals("13800000001", broadcasts.get(0).getStringExtra("phone"));
        // The first server user is the one the token maps to, so the saved edit must appear on it.
        StandInServer.User user = server.users.get(0);
        assertEquals("张三丰", user.name);
        assertEquals("女", user.sex);
        assertEquals(Integer.valueOf(32), user.age);
    }

    @Test
    public void registrationModeRegistersAndOpensPageActivity() {
        StandInServer.User user = new StandInServer.User();
        user.phone = "13600000005";
        user.store_id = 102;
        user.unionid = "union-reg";
        server.users.add(user);
        Bundle extras = new Bundle();
        // The bean says not yet registered, with a phone and store id that match the user added
        // above. That user has no name, sex or age until the form is sent.
        extras.putSerializable("bean", new Gson().fromJson("{\"isRegist\":0,\"bindWx\":1,\"unionid\":\"union-reg\","
                + "\"phone\":\"13600000005\",\"store_id\":102,\"invite_code\":\"K7M3Q\"}", LoginBean.class));
        extras.putInt("type", -1);
        start(extras);
        // In registration mode the store row is hidden, while the phone comes from the bean.
        assertEquals(View.GONE, activity.findViewById(R.id.mendian_item_ll).getVisibility());
        assertEquals("13600000005", text(R.id.et_information_phone));

        // With no age chosen, the button shows a toast and no dialog. Because nothing was shown
        // earlier, confirm returns null.
        assertNull(confirm());
        assertEquals("年龄不能为0", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.et_information_name)).setText("钱七");
        // Position 10 in the age list is age 40.
        pick(0, 10);
        confirm().findViewById(R.id.bt_information_yes).performClick();

        // On success registration mode closes itself and opens PageActivity instead of
        // broadcasting.
        assertTrue(await(activity::isFinishing));
        assertEquals(PageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("钱七", user.name);
        assertEquals("男", user.sex);
        assertEquals(Integer.valueOf(40), user.age);
    }

    @Test
    public void agreementLinksOpenAgreementPage() {
        startEdit();
        // links[i] must open the agreement screen with types[i] as its "type" extra, so the two
        // arrays stay index-aligned.
        int[] links = {R.id.information_xieyi, R.id.information_yinsi};
        String[] types = {"用户协议", "隐私协议"};
        for (int i = 0; i < links.length; i++) {
            activity.findViewById(links[i]).performClick();
            // Waits for each click's start, because the agreement text is fetched before the
            // intent is sent.
            assertTrue(await(() -> shadowOf(activity).peekNextStartedActivity() != null));
            Intent agreement = shadowOf(activity).getNextStartedActivity();
            assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
            assertEquals(types[i], agreement.getStringExtra("type"));
            // Both links carry the server's userContent.
            assertEquals(server.agreement.userContent, agreement.getStringExtra("userContent"));
        }
    }
}
