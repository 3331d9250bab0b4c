/*
 * Drives the platform layer through the app as AppHarness launches it, aiming at branches the main
 * game flows skip: the splash's permission request, login failures caused by the platform server,
 * role data rejected for a missing role id, and the float window's account switch. Most tests go
 * through launchGame, which grants every requested permission before the splash runs, then act
 * through the game's buttons or adapter. They read the result strings GameActivity collects, the
 * yzx_DEBUG log, or the window manager's view list. Tests that replace the server stop it and null
 * the field first, so stopStandIns does not stop it a second time.
 */
package com.lanlevio.platfrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.lanlevio.mfsdk.app.MfSplashActivity;
import com.lanlevio.platfrom.window.FloatWindowManeger;
import com.sun.net.httpserver.HttpServer;
import com.velnevel.game.api.common.LHRole;
import com.velnevel.game.api.common.LHRoleDataType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import stubs.game.GameActivity;
import testing.AppHarness;

/**
 * The platform's branches and error paths, the launch, and the float window.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest extends AppHarness {

    /**
     * Unlike launchGame, this builds the splash without granting permissions, so after the 2500 ms
     * idle its next started activity is the system permission request.
     */
    @Test
    public void theSplashOpensTheGameAfterThePermissionsAndIsSkippedOnceStarted() throws Exception {
        MfSplashActivity splash = Robolectric.buildActivity(MfSplashActivity.class, launchIntent()).setup().get();
        idle(2500);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // The result array matches the asked permissions in length and refuses every one of them,
        // which shows the game still opens and the splash finishes with nothing granted.
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, denied);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(meta("GAME_ACTIVITY"), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // startStandIns resets ChannelHelp.started only before each test, so this second splash
        // runs after the first one has started the channel, and it opens the game at setup with no
        // idle.
        MfSplashActivity again = Robolectric.buildActivity(MfSplashActivity.class, launchIntent()).setup().get();
        assertEquals(meta("GAME_ACTIVITY"), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedUserInfoRequestFailsTheLogin() throws Exception {
        GameActivity game = launchGame().get();
        // With the server stopped and nothing listening at YZX_SERVER_URL, the user-info request
        // cannot connect; the login answers code 3 with a null sid.
        server.stop();
        server = null;
        assertEquals("login 3 null", login(game));
    }

    @Test
    public void aUserInfoReplyOtherThan200FailsTheLogin() throws Exception {
        GameActivity game = launchGame().get();
        server.stop();
        server = null;
        URI url = URI.create(meta("YZX_SERVER_URL"));
        // Listens on the same host and port as YZX_SERVER_URL and sends HTTP 200 with a body code
        // of 401, so the failure must come from the code inside the JSON body, not the HTTP
        // status.
        HttpServer refusing = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        refusing.createContext("/", exchange -> {
            byte[] reply = "{\"code\":401,\"msg\":\"bad ctoken\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        refusing.start();
        try {
            assertEquals("login 3 null", login(game));
        } finally {
            // Releases the port even when the assertion fails, so the next test's PlatformServer
            // can bind it.
            refusing.stop(0);
        }
    }

    @Test
    public void roleDataWithoutRoleIdFails() throws Exception {
        GameActivity game = launchGame().get();
        login(game);
        // Clearing the log after login makes the first yzx_DEBUG entry the answer to this role
        // submission.
        ShadowLog.clear();
        // Only the data type is set, so the role reaches the extend proxy with no role id.
        LHRole role = new LHRole();
        role.setDataType(LHRoleDataType.createRole);
        game.adapter.getExtendProxy().submitRoleData(game, role);
        waitFor("role data answer", () -> !ShadowLog.getLogsForTag("yzx_DEBUG").isEmpty());
        assertEquals("上报角色信息失败", ShadowLog.getLogsForTag("yzx_DEBUG").get(0).msg);
    }

    @Test
    public void theFloatWindowsSwitchAccountLogsOutAndHidesIt() throws Exception {
        GameActivity game = launchGame().get();
        login(game);
        // Overlay permission must be granted for the window to be added at all.
        ShadowSettings.setCanDrawOverlays(true);
        ShadowWindowManagerImpl windows = Shadow.extract(game.getSystemService(Context.WINDOW_SERVICE));
        int before = windows.getViews().size();
        // Three calls add just one view, so a repeated showFloatWindow must not stack labels.
        for (int i = 0; i < 3; i++) {
            FloatWindowManeger.getInstance().showFloatWindow(game);
        }
        assertEquals(before + 1, windows.getViews().size());
        View label = windows.getViews().get(windows.getViews().size() - 1);
        label.performClick();
        idle(10);
        // Clicking the label opens the dialog fragment tagged float, and its first child is the
        // entry clicked for the account switch.
        DialogFragment dialog = (DialogFragment) game.getFragmentManager().findFragmentByTag("float");
        ((ViewGroup) dialog.getView()).getChildAt(0).performClick();
        assertEquals("logout 11", awaitResult(game, "logout"));
        assertFalse(windows.getViews().contains(label));
    }
}
