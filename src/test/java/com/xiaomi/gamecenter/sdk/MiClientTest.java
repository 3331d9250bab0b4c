package com.xiaomi.gamecenter.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.utils.ResourceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.gameservice.GameServiceStub;
import testing.AppHarness;

/**
 * The Mi client's rules and error paths, with the game service stand-in bound.
 */
@RunWith(RobolectricTestRunner.class)
public class MiClientTest extends AppHarness {
    private final List<String> init = new CopyOnWriteArrayList<>();
    private final List<Integer> codes = new CopyOnWriteArrayList<>();
    private Activity activity;

    /**
     * Starts the client as the launch does; tests arrange the game service first.
     */
    private void initClient() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(meta("MI_APP_ID"));
        MiCommplatform.init(activity, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> loginMethod, int gameConfig) {
                init.add("finished");
            }

            @Override
            public void onMiSplashEnd() {
                init.add("splash end");
            }
        });
    }

    private OnLoginProcessListener loginListener() {
        return new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                codes.add(code);
            }
        };
    }

    private OnPayProcessListener payListener() {
        return new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code) {
                codes.add(code);
            }
        };
    }

    @Test
    public void initFinishesAndTheFirstActivityGetsTheSplash() throws Exception {
        initClient();
        MiCommplatform.getInstance().splashShown = false;
        MiCommplatform.getInstance().onMainActivityCreate(activity);
        waitFor("init", () -> init.contains("finished"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(2000);
        assertEquals(List.of("finished", "splash end"), init);
    }

    @Test
    public void aSecondFlowWhileOneRunsAnswersBusy() throws Exception {
        initClient();
        MiCommplatform.getInstance().miLogin(activity, loginListener());
        MiCommplatform.getInstance().miLogin(activity, loginListener());
        assertEquals(List.of(-18006), codes);
        waitFor("login", () -> codes.size() == 2);
        assertEquals(List.of(-18006, 0), codes);
        assertTrue(MiCommplatform.IS_LOGGED_IN);
    }

    @Test
    public void payWhileLoggedOutAsksToLogIn() throws Exception {
        initClient();
        MiCommplatform.IS_LOGGED_IN = false;
        MiCommplatform.getInstance().miUniPay(activity, new MiBuyInfo(), payListener());
        waitFor("pay", () -> !codes.isEmpty());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(-18003), codes);
    }

    @Test
    public void purchaseFailureCodesMap() throws Exception {
        initClient();
        PayProcessCallback callback = new PayProcessCallback(activity.getPackageName(), activity, payListener());
        callback.onPayFailed(606, "limit");
        callback.onPayFailed(GameServiceStub.UNPAID, "not paid");
        idle(10);
        assertEquals(List.of(-18005, -18003), codes);
    }

    @Test
    public void aRefusedBindShowsTheFailureDialog() throws Exception {
        GameCenterConnection.getInstance().sdk = null;
        shadowOf(app).declareActionUnbindable(GameServiceStub.ACTION);
        assertLoginFailsWithDialog("btn_right");
    }

    @Test
    public void aHandshakeThatThrowsShowsTheLoginErrorDialog() throws Exception {
        GameCenterConnection.getInstance().sdk = null;
        bindService(new GameServiceStub(meta("MI_APP_ID"), 1) {
            @Override
            public int ConnServiceNew(MiAppInfo appInfo, String version) {
                throw new IllegalStateException("signature check failed");
            }
        });
        assertLoginFailsWithDialog("btn");
        assertNull(GameCenterConnection.getInstance().sdk);
    }

    private void assertLoginFailsWithDialog(String buttonName) throws Exception {
        initClient();
        MiCommplatform.getInstance().splashShown = true;
        MiCommplatform.getInstance().onMainActivityCreate(activity);
        MiCommplatform.getInstance().miLogin(activity, loginListener());
        waitFor("login", () -> !codes.isEmpty());
        assertTrue(codes.get(0) != 0);
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(ResourceUtils.getViewId(activity, buttonName)));
    }
}
