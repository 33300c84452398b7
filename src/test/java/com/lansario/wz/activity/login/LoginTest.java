/*
 * Runs LoginActivity end to end against the shared server and a local WeChat server. It covers the
 * update-version dialog, resuming from a saved token, the SMS code, phone login and WeChat login.
 * The WeChat server starts once per class and its url goes into the "wxApi" property before any
 * activity is built. Each test starts the activity, acts on its views or on WXEntryActivity, and
 * checks which activity it starts next and whether login finishes.
 */
package com.lansario.wz.activity.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lansario.wz.AppTest;
import com.lansario.wz.R;
import com.lansario.wz.activity.information.InformationActivity;
import com.lansario.wz.activity.page.PageActivity;
import com.lansario.wz.activity.registered.RegisteredActivity;
import com.lansario.wz.server.StandInServer;
import com.lansario.wz.server.StandInWeChat;
import com.lansario.wz.util.FileSaveUtils;
import com.lansario.wz.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {
    /**
     * Shared by all tests in the class; weChatLogin adds code-to-account mappings to it.
     */
    private static StandInWeChat weChat;

    @BeforeClass
    public static void startWeChat() {
        weChat = StandInWeChat.start();
        // Set before any activity starts, so the app's WeChat calls go to this local server.
        System.setProperty("wxApi", weChat.url());
    }

    @AfterClass
    public static void stopWeChat() {
        weChat.stop();
    }

    @Before
    public void setUp() {
        // Version "1" makes no update dialog appear, as
        // versionNotAboveInstalledKeepsLoginWithoutToken checks. Tests that want the dialog raise
        // it before start.
        server.version.versionNum = "1";
    }

    @After
    public void tearDown() {
        // Undoes the trampoline IO scheduler set in one test, so later tests run requests off the
        // calling thread again.
        RxJavaPlugins.reset();
    }

    private static LoginActivity start() {
        // The activity is built only after INTERNET is granted to the app.
        shadowOf(app()).grantPermissions(Manifest.permission.INTERNET);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static Intent awaitStarted(LoginActivity activity) {
        // If nothing starts before await returns, this hands back null and the caller fails on
        // getComponent.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void type(LoginActivity activity, String phone, String code) {
        ((EditText) activity.findViewById(R.id.et_login_account)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_login_pwd)).setText(code);
    }

    @Test
    public void newerVersionShowsUpdateDialogOpeningAppUrl() {
        // Version "2" is above the installed one, so the update dialog appears with the server's
        // description.
        server.version.versionNum = "2";
        LoginActivity activity = start();

        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(server.version.description, ((TextView) dialog.findViewById(R.id.tv_dialog_mine_title)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_mine_btn).performClick();

        // The update button opens the server's appUrl as an ACTION_VIEW intent and dismisses the
        // dialog.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.version.appUrl, view.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void savedTokenOpensPageActivity() {
        // A token already saved to file sends the activity straight to PageActivity.
        FileSaveUtils.save(app(), "token-user-1");
        LoginActivity activity = start();

        assertEquals(PageActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void versionNotAboveInstalledKeepsLoginWithoutToken() {
        // Requests run on the calling thread, so the version reply is in hand before the checks.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Covers both an older and an equal server version; neither may show a dialog, start an
        // activity or finish login.
        for (String version : new String[]{"0", "1"}) {
            server.version.versionNum = version;
            LoginActivity activity = start();
            // Runs the posted main-thread work so any reply handling has happened before the null
            // checks.
            shadowOf(getMainLooper()).idle();

            assertNull(ShadowDialog.getLatestDialog());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void smsCodeNeedsElevenDigitsAndFillsCode() {
        LoginActivity activity = start();
        TextView send = activity.findViewById(R.id.tv_login_verification_code);
        View phoneError = activity.findViewById(R.id.tv_login_phone_error);

        // Ten digits: the error view shows and no code is requested.
        type(activity, "1380000000", "");
        send.performClick();
        assertEquals(View.VISIBLE, phoneError.getVisibility());
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        type(activity, "13800000001", "");
        send.performClick();
        assertEquals(View.GONE, phoneError.getVisibility());
        EditText code = activity.findViewById(R.id.et_login_pwd);
        // With eleven digits the code is sent, the field is filled with the server's code, and the
        // button turns into a resend countdown.
        assertTrue(await(() -> code.getText().toString().equals(server.smsCodes.get("13800000001"))));
        assertTrue(send.getText().toString().startsWith("重新获取"));
    }

    @Test
    public void phoneLogin() {
        LoginActivity activity = start();
        View login = activity.findViewById(R.id.tv_login_btn);

        // An empty form is refused with a toast before any request is made.
        login.performClick();
        assertEquals("请填写手机号登录", ShadowToast.getTextOfLatestToast());

        // The server holds 1234 for this phone, so typing 4321 is answered with the wrong-code
        // toast.
        server.smsCodes.put("13900000002", "1234");
        type(activity, "13900000002", "4321");
        login.performClick();
        assertTrue(await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));

        // A valid code for a phone with no account shows LoginRegisteredDialog, whose yes button
        // opens RegisteredActivity.
        server.smsCodes.put("13600000009", "5678");
        type(activity, "13600000009", "5678");
        login.performClick();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof LoginRegisteredDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_login_registered_yes).performClick();
        assertEquals(RegisteredActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The correct code for an existing account opens PageActivity and closes login.
        type(activity, "13900000002", "1234");
        login.performClick();
        assertEquals(PageActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weChatLogin() {
        LoginActivity activity = start();
        activity.findViewById(R.id.tv_login_WeiXin_btn).performClick();
        // The WeChat button starts the WeChat app with a SendAuth request whose scope is read back
        // from the intent extras.
        Intent wx = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(wx.getExtras()).scope);

        // WXEntryActivity fully set up with no response finishes on its own.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertTrue(entry.isFinishing());
        // Only created, so onResp can be called directly; a denied response also closes it.
        entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        entry.onResp(denied);
        assertTrue(entry.isFinishing());

        SendAuth.Resp unknown = new SendAuth.Resp();
        unknown.code = "code-unknown";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(unknown);
        // An auth code the WeChat server does not know leads nowhere: await returns false, and
        // login stays open.
        assertFalse(await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertFalse(activity.isFinishing());

        // Maps code-zhangsan to an account whose unionid the server links to token-user-1, which
        // the final checks expect.
        StandInWeChat.Account zhangsan = new StandInWeChat.Account();
        zhangsan.openid = "openid-zhangsan";
        zhangsan.unionid = "union-zhangsan";
        zhangsan.nickname = "老张";
        weChat.codes.put("code-zhangsan", zhangsan);
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.code = "code-zhangsan";
        entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        entry.onResp(granted);
        assertTrue(entry.isFinishing());
        assertEquals(PageActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A successful WeChat login stores the token both to file and in the app.
        assertEquals("token-user-1", FileSaveUtils.load(app()));
        assertEquals("token-user-1", app().getToken());
    }

    @Test
    public void weChatLoginWithoutProfileRoutesByStore() {
        StandInServer.User storeOnly = new StandInServer.User();
        storeOnly.phone = "13600000006";
        storeOnly.store_id = 101;
        storeOnly.unionid = "union-store";
        storeOnly.token = "token-store";
        server.users.add(storeOnly);
        LoginActivity activity = start();

        // Calls the presenter that the activity holds statically, feeding it the WeChat profile
        // JSON directly instead of going through WXEntryActivity.
        LoginActivity.presenter.sendWxLogin("{\"openid\":\"o-store\",\"unionid\":\"union-store\"}");
        Intent information = awaitStarted(activity);
        assertEquals(InformationActivity.class.getName(), information.getComponent().getClassName());
        // A unionid bound to a user with a phone and store but no profile opens
        // InformationActivity in registration mode (-1), with the phone in the bean; the token is
        // still saved.
        assertEquals(-1, information.getIntExtra("type", 0));
        assertEquals("13600000006", ((LoginBean) information.getSerializableExtra("bean")).getPhone());
        assertEquals("token-store", FileSaveUtils.load(app()));
        // The same unionid without a phone routes to RegisteredActivity instead.
        storeOnly.phone = null;
        LoginActivity.presenter.sendWxLogin("{\"openid\":\"o-store\",\"unionid\":\"union-store\"}");
        assertEquals(RegisteredActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());

        // An unknown unionid also goes to RegisteredActivity, and login stays open each time.
        LoginActivity.presenter.sendWxLogin("{\"openid\":\"o-new\",\"unionid\":\"union-new\"}");
        assertEquals(RegisteredActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }
}
