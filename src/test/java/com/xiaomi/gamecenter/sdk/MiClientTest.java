/*
 * Tests MiCommplatform, GameCenterConnection and PayProcessCallback directly, with the shared
 * GameServiceStub bound by AppHarness or a test's own binder. initClient runs MiCommplatform.init
 * on a plain Activity, recording init callbacks. Login and purchase listeners record their result
 * codes in one list the tests wait on. Tests pick branches by setting fields such as splashShown,
 * sdk and IS_LOGGED_IN before acting. Several first wait until the HyUtils executor has no active
 * thread, so the init report's work is over. Handler messages are sent to the connection directly
 * by number.
 */
package com.xiaomi.gamecenter.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.utils.HyUtils;
import com.xiaomi.gamecenter.sdk.utils.ResourceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import stubs.gameservice.GameServiceStub;
import testing.AppHarness;

/**
 * The Mi client's rules and error paths, with the game service stand-in bound.
 */
@RunWith(RobolectricTestRunner.class)
public class MiClientTest extends AppHarness {
    /**
     * Written by client callbacks, possibly from executor threads, while waitFor reads them on the
     * test thread, hence copy-on-write lists.
     */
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
        // With splashShown false the first main activity gets the splash dialog.
        MiCommplatform.getInstance().splashShown = false;
        MiCommplatform.getInstance().onMainActivityCreate(activity);
        waitFor("init", () -> init.contains("finished"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After 2000 ms of main-looper time the splash has ended, and init must have finished
        // before it did.
        idle(2000);
        assertEquals(List.of("finished", "splash end"), init);
    }

    @Test
    public void aConnectThatShowsNoTipsLeavesNoTimeoutOnColorOS() throws Exception {
        // An OPPO manufacturer makes OSUtils.getRomType answer ColorOS.
        ShadowBuild.setManufacturer("OPPO");
        initClient();
        // With the splash marked shown, any dialog seen later can only come from the connection.
        MiCommplatform.getInstance().splashShown = true;
        MiCommplatform.getInstance().onMainActivityCreate(activity);
        final ThreadPoolExecutor workers = (ThreadPoolExecutor) HyUtils.getExecutor();
        waitFor("init report", () -> workers.getActiveCount() == 0);
        // The idle timer releases the init report's binding, so checkStatus binds anew.
        idle(3000);
        // checkStatus runs on a worker, as the client runs it, while waitFor idles the main looper
        // that hands the connect its answer.
        Future<Integer> status = workers.submit(GameCenterConnection::checkStatus);
        waitFor("connected", status::isDone);
        assertEquals(0, (int) status.get());
        // 9000 ms of main-looper time pass with no dialog, so the finished connect left nothing
        // timed to show tips.
        idle(9000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theIdleTimerDoesNotWaitForAConnectInProgress() throws Exception {
        initClient();
        final ThreadPoolExecutor workers = (ThreadPoolExecutor) HyUtils.getExecutor();
        waitFor("init report", () -> workers.getActiveCount() == 0);
        final GameCenterConnection connection = GameCenterConnection.getInstance();
        // Dropping the held service makes checkStatusSilent start a new connect, which replaces
        // connectLatch.
        connection.sdk = null;
        CountDownLatch before = connection.connectLatch;
        Future<Integer> connecting = workers.submit(GameCenterConnection::checkStatusSilent);
        // Polls for up to 500 × 10 ms = 5 s until the latch object changes, proving the connect
        // has begun.
        for (int i = 0; i < 500 && connection.connectLatch == before; i++) {
            Thread.sleep(10);
        }
        // The idle timer fires while that connect waits for the main thread to hand it the
        // service; a thread of its own stands for the main thread, so a wait shows as no end.
        Thread idleTimer = new Thread(() -> connection.handleMessage(Message.obtain(null, 7)));
        idleTimer.start();
        // After one second of join, a thread still alive means the idle message blocked on the
        // connect.
        idleTimer.join(1000);
        boolean waited = idleTimer.isAlive();
        // waitFor idles the main looper, which lets the pending bind hand the service to the
        // connect.
        waitFor("connected", connecting::isDone);
        assertFalse(waited);
        assertEquals(0, (int) connecting.get());
    }

    @Test
    public void connectionMessagesShowOnTheCurrentActivityOrAsToasts() throws Exception {
        initClient();
        MiCommplatform.getInstance().splashShown = true;
        MiCommplatform.getInstance().onMainActivityCreate(activity);
        GameCenterConnection connection = GameCenterConnection.getInstance();
        // Sent while the first activity is current; the activity then changes so the next message
        // must follow it.
        connection.handleMessage(Message.obtain(null, 1));
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        MiCommplatform.getInstance().onMainActivityDestory(activity);
        MiCommplatform.getInstance().onMainActivityCreate(next);
        connection.handleMessage(Message.obtain(null, 1));
        assertSame(next, ShadowDialog.getLatestDialog().getOwnerActivity());
        // After this message the last main activity is destroyed, leaving no current activity.
        connection.handleMessage(Message.obtain(null, 2));
        MiCommplatform.getInstance().onMainActivityDestory(next);
        connection.handleMessage(Message.obtain(null, 3));
        connection.handleMessage(Message.obtain(null, 6));
        // The test expects exactly two toasts, one for each message sent once no activity was
        // current.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void aSecondFlowWhileOneRunsAnswersBusy() throws Exception {
        initClient();
        // The second login is refused at once, before any wait, while the first is still running.
        MiCommplatform.getInstance().miLogin(activity, loginListener());
        MiCommplatform.getInstance().miLogin(activity, loginListener());
        assertEquals(List.of(-18006), codes);
        // The first login then ends with 0 and sets the logged-in flag.
        waitFor("login", () -> codes.size() == 2);
        assertEquals(List.of(-18006, 0), codes);
        assertTrue(MiCommplatform.IS_LOGGED_IN);
    }

    @Test
    public void payWhileLoggedOutAsksToLogIn() throws Exception {
        initClient();
        // Clearing the flag sends the purchase down the not-logged-in branch, which shows a toast
        // and answers -18003.
        MiCommplatform.IS_LOGGED_IN = false;
        MiCommplatform.getInstance().miUniPay(activity, new MiBuyInfo(), payListener());
        waitFor("pay", () -> !codes.isEmpty());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(-18003), codes);
    }

    @Test
    public void purchaseFailureCodesMap() throws Exception {
        initClient();
        // The callback is driven directly, without a purchase flow, to check how failure codes are
        // mapped.
        PayProcessCallback callback = new PayProcessCallback(activity.getPackageName(), activity, payListener());
        callback.onPayFailed(606, "limit");
        callback.onPayFailed(GameServiceStub.UNPAID, "not paid");
        // The mapped codes reach the listener only after the main looper runs.
        idle(10);
        assertEquals(List.of(-18005, -18003), codes);
    }

    @Test
    public void aRefusedBindShowsTheFailureDialog() throws Exception {
        // With no held service, the login must bind again; that bind is then declared unbindable.
        GameCenterConnection.getInstance().sdk = null;
        shadowOf(app).declareActionUnbindable(GameServiceStub.ACTION);
        assertLoginFailsWithDialog("btn_right");
        GameCenterConnection.getInstance().registerClient();
    }

    @Test
    public void aHandshakeThatThrowsShowsTheLoginErrorDialog() throws Exception {
        GameCenterConnection.getInstance().sdk = null;
        // Replaces this test's binding with a stub for uid 1 whose handshake throws; startStandIns
        // rebinds the shared stub before the next test.
        bindService(new GameServiceStub(meta("MI_APP_ID"), 1) {
            @Override
            public int ConnServiceNew(MiAppInfo appInfo, String version) {
                throw new IllegalStateException("signature check failed");
            }
        });
        assertLoginFailsWithDialog("btn");
        // The failed handshake leaves no service held.
        assertNull(GameCenterConnection.getInstance().sdk);
    }

    private void assertLoginFailsWithDialog(String buttonName) throws Exception {
        initClient();
        // Marking the splash shown leaves the failure dialog as the only dialog login can bring
        // up.
        MiCommplatform.getInstance().splashShown = true;
        MiCommplatform.getInstance().onMainActivityCreate(activity);
        MiCommplatform.getInstance().miLogin(activity, loginListener());
        waitFor("login", () -> !codes.isEmpty());
        assertTrue(codes.get(0) != 0);
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each failure is told apart by a button id looked up by name in the host package.
        assertNotNull(dialog.findViewById(ResourceUtils.getViewId(activity, buttonName)));
    }
}
