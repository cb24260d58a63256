package com.alrilia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alrilia.user.constants.TLConstants;
import com.alrilia.user.util.Prefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Tests against the stand-in backend: started on a free port for the test class, the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** md5 of "123456", the password of the seeded users and of those login() registers. */
    protected static final String PASSWORD_MD5 = "e10adc3949ba59abbe56e057f20f883e";
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void pointAppAtBackend() {
        TLConstants.HOST_ADDRESS = backend.url();
    }

    /** Idles the main looper, with short sleeps for the network, until the condition holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met within 10 s");
    }

    /** Runs the step with the network held back, then lets its answers arrive; what they threw on the main thread. */
    protected static List<Throwable> crashesOfLateAnswers(Runnable step) {
        List<Throwable> crashes = new ArrayList<>();
        TestScheduler network = new TestScheduler();
        RxJavaPlugins.setErrorHandler(crashes::add);
        RxJavaPlugins.setIoSchedulerHandler(s -> network);
        try {
            step.run();
            network.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaPlugins.reset();
        }
        return crashes;
    }

    /** Clicks the view with the id, then idles the main looper. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers the mobile (password "123456") unless it exists, logs it in and saves the token. */
    protected static String login(String mobile) {
        post("api/Base/send_mobile_message", "mobile", mobile, "type", "1");
        post("api/Login/register_account", "mobile", mobile, "type", "1",
                "message_code", backend.smsCode(mobile, "1"), "password", PASSWORD_MD5);
        JsonObject answer = post("api/Login/account_login", "mobile", mobile, "type", "1", "password", PASSWORD_MD5);
        assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        String token = answer.getAsJsonObject("data").get("token").getAsString();
        Prefs.saveToken(token);
        return token;
    }

    /** A POST with a JSON body of the given key/value pairs, as the app sends them, with the saved token. */
    protected static JsonObject post(String path, String... keyValues) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.addProperty(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(backend.url() + path)
                .header("token", Prefs.getToken().isEmpty() ? "sampleco" : Prefs.getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
