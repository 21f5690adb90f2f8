/*
 * Runs services against the backend that TestBackend starts for each test. The first test checks
 * the shape of a login answer and that a later request carries the saved TOKEN. The second checks
 * that a request with no server answer reaches only fail.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest extends TestBackend {


    @Test
    public void answersArriveAsMapsAndListsWithTheSavedTokenSent() throws Exception {
        Result login = new Result();
        LoginService.getInstance(app).myWxLogin("alice", login);
        HashMap data = (HashMap) login.await().get("data");
        assertEquals("0", String.valueOf(login.success.get("code")));
        assertTrue(data.get("push_tags") instanceof ArrayList);
        assertEquals("1", String.valueOf(data.get("biz_id")));

        Result withoutToken = new Result();
        MySelfService.getInstance(app).getPrivacySettings(withoutToken);
        // A refused request still arrives at success, with the server's code in the map, because
        // success takes every server answer.
        assertEquals("401", String.valueOf(withoutToken.await().get("code")));

        // The service reads TOKEN from the preferences on each request, so saving it is enough for
        // the next call.
        SharedPreferencesUtils.put(app, "TOKEN", data.get("token"));
        Result withToken = new Result();
        MySelfService.getInstance(app).getPrivacySettings(withToken);
        assertEquals("0", String.valueOf(withToken.await().get("code")));
    }

    @Test
    public void requestWithNoUsableAnswerReachesFail() throws Exception {
        Url.getInstance().BASEURL = "http://127.0.0.1:1";
        // This call is needed because API is rebuilt only here; TestBackend.start resets BASEURL
        // before the next test.
        Url.getInstance().setAttributeValue();
        Result result = new Result();
        MySelfService.getInstance(app).getAppConfig(result);
        result.await();
        assertTrue(result.fail != null && result.success == null);
    }
}
