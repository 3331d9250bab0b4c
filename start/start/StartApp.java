/*
 * Starts the app from its launcher under Robolectric, with the stand-ins from stubs/ running (the
 * platform server and the game service), and prints what it shows and does: the splash, the
 * permission request, the game activity it opens, and the init result there.
 * Run: mvn -q test-compile exec:java
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ImageView;

import com.lanlevio.mfsdk.app.MfSplashActivity;
import com.lanlevio.platfrom.utils.ResourceUtil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import stubs.game.GameActivity;
import stubs.gameservice.GameServiceStub;
import stubs.platformserver.PlatformServer;

/**
 * Drives the launch as one Robolectric test, which main runs through JUnitCore so that a single
 * command starts it and the exit status reports the outcome. The test starts the server and
 * registers the service stub, then builds the splash from the launcher intent. It advances the
 * main looper past the splash's delay, answers the permission request as granted, and builds the
 * activity the splash started. The server is stopped in finally, so its port is freed even when a
 * step throws.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        // Each failure is printed as its full trace, and the exit status is 0 only when every test
        // passed.
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server listens on the host and port of the manifest's YZX_SERVER_URL meta-data, so
        // the app's requests reach it with no change to the app.
        PlatformServer server = new PlatformServer(ResourceUtil.getMetaData(app, "YZX_SERVER_URL"));
        Intent bind = new Intent(GameServiceStub.ACTION).setPackage(GameServiceStub.ACTION);
        // With no other app installed, this maps the bind intent (same action and package) to the
        // stub, which accepts only the MI_APP_ID read here and signs in uid 10001.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(GameServiceStub.ACTION, "GameService"),
                new GameServiceStub(ResourceUtil.getMetaData(app, "MI_APP_ID"), 10001));
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            print("launcher: " + launch.getComponent().getClassName());
            MfSplashActivity splash = Robolectric.buildActivity(MfSplashActivity.class, launch).setup().get();
            // The view id is looked up by name at run time, under the app's package.
            ImageView image = splash.findViewById(app.getResources().getIdentifier("spl", "id", app.getPackageName()));
            print("splash shows: " + app.getResources().getResourceEntryName(
                    shadowOf(image.getDrawable()).getCreatedFromResId()));
            // Runs the main looper's tasks that fall due within 2.5 seconds of looper time; the
            // permission request is read only after this.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
            print("after the fade it asks for: " + Arrays.toString(asked));
            int[] granted = new int[asked.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            // Robolectric does not answer the request itself. The shadow grants the permissions
            // first, so later checks agree, and then the result is delivered by hand with the
            // splash's own request code and every entry granted.
            shadowOf(app).grantPermissions(asked);
            splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, granted);
            Intent next = shadowOf(splash).getNextStartedActivity();
            print("splash opens: " + next.getComponent().getClassName() + ", splash finishing: " + splash.isFinishing());
            GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
            // The loop makes up to 200 rounds, each giving 20 ms of looper time and 10 ms of real
            // sleep. It stops once the game activity has recorded any result, so results posted
            // from other threads still get a chance to arrive.
            for (int i = 0; i < 200 && game.results.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(10);
            }
            print("game activity shows: " + game.results);
        } finally {
            server.stop();
        }
    }

    private static void print(String line) {
        System.out.println("[start] " + line);
    }
}
