/*
 * Checks how LoginModel turns server replies into RequestCallBack calls: a success carries the
 * request code and the response, while an error carries the request code, an error type and a
 * message. Recorder turns each call into one string that the tests can compare.
 */
package com.lansario.wz.activity.login;

import com.lansario.wz.AppTest;
import com.lansario.wz.base.RequestCallBack;
import com.lansario.wz.server.StandInServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginModelTest extends AppTest {
    private static final String PHONE = "13800000001";

    /** Records the last result the model reports. */
    static class Recorder implements RequestCallBack<Object> {
        String result;

        @Override
        public void requestSuccess(int requestCode, Object response) {
            result = "ok " + requestCode + " " + response;
        }

        @Override
        public void requestError(int requestCode, int errorType, String message) {
            result = "error " + requestCode + " " + errorType + " " + message;
        }

        /**
         * Waits for a report, then clears it so the next call waits for a new one rather than
         * returning the same string again.
         */
        String next() {
            assertTrue(await(() -> result != null));
            String r = result;
            result = null;
            return r;
        }
    }

    private final Recorder callBack = new Recorder();
    private final LoginModel model = new LoginModel(callBack);

    @Test
    public void codeIsSentAndWrongCodeIsServerError() {
        model.getVerificationCode(PHONE);
        String result = callBack.next();
        // Request code 1 is the SMS code, and its success response is the code the server stored
        // for that phone.
        assertEquals("ok 1 " + server.smsCodes.get(PHONE), result);

        model.getLogin(PHONE, "x" + server.smsCodes.get(PHONE));
        // A wrong code comes back as request code 2 with the server's error code 10001 and its
        // message.
        assertEquals("error 2 10001 验证码错误", callBack.next());
    }

    @Test
    public void codeZeroWithoutDataIsErrorWithCodeZero() {
        server.version = null;
        model.getAppVersion(1);
        // With no version data, even a reply whose message reads as success is reported as an
        // error with type 0 under request code 3.
        assertEquals("error 3 0 查询成功", callBack.next());
    }

    @Test
    public void stoppedServerIsConnectionFailure() {
        // A stopped server yields error type 0 with the connection-failure message.
        server.stop();
        try {
            model.getLogin(PHONE, "0000");
            assertEquals("error 2 0 连接失败，请检查网络连接", callBack.next());
        } finally {
            // Restarts the server and points the "connection" property at its new url, so later
            // tests in the same JVM reach a live server.
            server = StandInServer.start();
            System.setProperty("connection", server.url());
        }
    }
}
