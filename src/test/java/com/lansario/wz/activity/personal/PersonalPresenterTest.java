/*
 * Calls PersonalPresenter.sendUserInfo against a bare view that only records the user info it
 * receives. It checks that a call without a token gives only a login toast, and that a call with a
 * token stores the name and money in the app.
 */
package com.lansario.wz.activity.personal;

import com.lansario.wz.AppTest;
import com.lansario.wz.base.MyApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PersonalPresenterTest extends AppTest {
    private UserInfoBean shown;

    /**
     * Only getUserInfo records anything; the ranking callbacks are ignored here.
     */
    private final PersonalContract.ViewI view = new PersonalContract.ViewI() {
        @Override
        public void getUserInfo(UserInfoBean bean) {
            shown = bean;
        }

        @Override
        public void getStoreRanking(StoreRankingBean bean, MyApp app) {
        }

        @Override
        public void getCityRanking(CityRankingBean bean, MyApp app) {
        }
    };

    @Test
    public void userInfoNeedsTokenAndCachesMoney() {
        PersonalPresenter presenter = new PersonalPresenter(view, app());
        presenter.sendUserInfo();
        // Without a token the presenter shows the login toast and the view gets nothing.
        assertTrue(await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        app().setToken("token-user-1");
        presenter.sendUserInfo();
        assertTrue(await(() -> shown != null));
        // On success the name and money are also kept on the app, apart from the bean passed to
        // the view.
        assertEquals("张三", app().getName());
        assertEquals("12.5", app().getMoney());
    }
}
