package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanlevio.mfsdk.app.ChannelHelp;
import com.lanlevio.mfsdk.app.MfSplashActivity;
import com.lanlevio.platfrom.utils.ResourceUtil;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.utils.HyUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import stubs.game.GameActivity;
import stubs.gameservice.GameServiceStub;
import stubs.platformserver.PlatformServer;

/**
 * Runs the stand-ins for each test and launches the app as the launcher does. The game service
 * stand-in is one for the whole run, as the Mi client keeps its binding across tests.
 */
public abstract class AppHarness {
    protected static GameServiceStub service;
    /** Makes the game service stand-in answer purchases paid; tests alone set it. */
    protected static volatile boolean paid;
    protected Application app;
    protected PlatformServer server;

    @Before
    public void startStandIns() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new PlatformServer(meta("YZX_SERVER_URL"));
        if (service == null) {
            service = new GameServiceStub(meta("MI_APP_ID"), 10001) {
                @Override
                protected int payResult(MiBuyInfo buyInfo) {
                    return paid ? 0 : super.payResult(buyInfo);
                }
            };
        }
        paid = false;
        bindService(service);
        MiCommplatform.getInstance().setTouch(false);
        // A new process: the channel has not started yet.
        Field started = ChannelHelp.class.getDeclaredField("started");
        started.setAccessible(true);
        started.setBoolean(null, false);
    }

    @After
    public void stopStandIns() throws InterruptedException {
        // The Mi client's workers wait on answers the main looper hands on: let them end before
        // Robolectric drops what is queued there.
        final ThreadPoolExecutor workers = (ThreadPoolExecutor) HyUtils.getExecutor();
        waitFor("Mi workers idle", () -> workers.getActiveCount() == 0 && workers.getQueue().isEmpty());
        if (server != null) {
            server.stop();
        }
    }

    protected String meta(String key) {
        return ResourceUtil.getMetaData(RuntimeEnvironment.getApplication(), key);
    }

    protected void bindService(IBinder binder) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(GameServiceStub.ACTION).setPackage(GameServiceStub.ACTION),
                new ComponentName(GameServiceStub.ACTION, "GameService"), binder);
    }

    protected Intent launchIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Launches the app with its permissions held, and returns the game activity the splash opens,
     * once its init answered.
     */
    protected ActivityController<GameActivity> launchGame() throws Exception {
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        MfSplashActivity splash = Robolectric.buildActivity(MfSplashActivity.class, launchIntent()).setup().get();
        idle(2500);
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        waitFor("init", () -> !game.get().results.isEmpty());
        return game;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle(10);
            Thread.sleep(10);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * The game's next result that starts with prefix; earlier results stay in the list.
     */
    protected static String awaitResult(final GameActivity game, final String prefix) throws InterruptedException {
        waitFor(prefix, () -> game.results.stream().anyMatch(r -> r.startsWith(prefix)));
        String result = game.results.stream().filter(r -> r.startsWith(prefix)).findFirst().get();
        game.results.remove(result);
        return result;
    }

    protected static String login(GameActivity game) throws InterruptedException {
        clickButton(game, "Login");
        return awaitResult(game, "login");
    }

    /**
     * Clicks the game's button with that text.
     */
    protected static void clickButton(Activity activity, String text) {
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }
}
