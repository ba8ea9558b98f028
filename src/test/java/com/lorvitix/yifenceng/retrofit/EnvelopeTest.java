/*
 * Checks that HttpHelper.post sends each envelope code in a server answer to the right callback of
 * an HttpCallback. The Probe interface posts a chosen code to a StandInServer route, and that
 * route echoes the code back in its reply. post() builds the call through ServiceHelper, writes
 * the callback's result into the shared outcome field, and then settles the host so the callback
 * has run before the field is read. Because outcome is reset and read on each call, the posts must
 * run one after another.
 */
package com.lorvitix.yifenceng.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.Query;
import server.Reply;
import server.StandInServer;

/** HttpHelper routes each envelope code of an answer to the right callback. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest {

    interface Probe {
        @POST("test/api/envelope")
        Call<ResponseBody> answer(@Query("code") int code);
    }

    /**
     * Holds the text of the last callback that ran, or stays null if neither callback ran during
     * the settle.
     */
    private String outcome;

    private String post(AppHost host, int code) {
        // Resetting here keeps an earlier call's text from satisfying a later assertion.
        outcome = null;
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(host.top(), Probe.class).answer(code);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<String>>(host.top()) {
            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<String> data) {
                outcome = "success " + data.getData();
            }

            @Override
            public void onFailure(int code, String message) {
                outcome = "failure " + code + " " + message;
            }
        });
        host.settle();
        return outcome;
    }

    @Test
    public void eachCodeReachesItsCallback() {
        StandInServer.on("test/api/envelope", request -> {
            int code = Integer.parseInt(request.field("code"));
            // Code 0 gives an ok reply with data 数据; any other code gives an error reply carrying
            // that code and the message 消息 followed by the code.
            return code == 0 ? Reply.ok("数据") : Reply.error(code, "消息" + code);
        });
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        assertEquals("success 数据", post(host, 0));
        assertEquals("failure -1 消息-1", post(host, -1));
        // The test expects 100102 to arrive as code 7 while the server's message is passed through
        // unchanged.
        assertEquals("failure 7 消息100102", post(host, 100102));
        // Code 100004 reaches onFailure as is, and it also brings up a screen containing 下线通知,
        // which the next line checks.
        assertEquals("failure 100004 消息100004", post(host, 100004));
        assertTrue(host.screen(), host.screen().contains("下线通知"));
    }

    @Test
    public void answerWithoutEnvelopeReachesOnFailure() {
        // A null reply has no envelope, and post() then expects onFailure with code 6 and the
        // network-error message.
        StandInServer.on("test/api/envelope", request -> null);
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        assertEquals("failure 6 网络出现异常，请稍后重试", post(host, 0));
    }
}
