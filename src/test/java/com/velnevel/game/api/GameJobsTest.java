/*
 * Runs the game's jobs from GameActivity's buttons and adapter proxies against the bound
 * GameServiceStub and PlatformServer. Each test starts with launchGame, and most log in before the
 * job under test. Answers come back as "name code" strings in GameActivity.results, which
 * awaitResult takes out one at a time. Role data is checked from what PlatformServer last
 * received, and exit from the process shadow and the log. Purchase answers depend on
 * AppHarness.paid, which makes the shared GameServiceStub report a paid purchase.
 */
package com.velnevel.game.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlevio.platfrom.window.dialog.MfExitDialogUtils;
import com.velnevel.game.api.common.LHRoleDataType;
import com.velnevel.game.api.common.LHStaticValue;
import com.velnevel.game.api.yzx.base.User;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import stubs.game.GameActivity;
import testing.AppHarness;

/**
 * The game's jobs end to end: the game stand-in loads the adapter through
 * AdapterProxy.createProxy() and calls it, with the game service and platform server stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest extends AppHarness {

    @Test
    public void initAnswersCodeZero() throws Exception {
        // Right after launch the result list holds exactly one entry, the init answer with code 0.
        assertEquals("[init 0]", launchGame().get().results.toString());
    }

    @Test
    public void lifecycleReachesTheChannel() throws Exception {
        ActivityController<GameActivity> game = launchGame();
        // The Mi client tracks the resumed game activity and forgets it on destroy, so the
        // channel's lifecycle calls must have reached it.
        assertSame(game.get(), MiCommplatform.getInstance().getCurrentActivity());
        game.pause().stop().destroy();
        assertNull(MiCommplatform.getInstance().getCurrentActivity());
    }

    @Test
    public void loginGivesSidOfFourParts() throws Exception {
        GameActivity game = launchGame().get();
        String result = login(game);
        assertTrue(result, result.startsWith("login 2 "));
        // The separator is quoted so it is matched literally whatever characters it holds, and
        // limit -1 keeps trailing empty parts; an empty last field is then counted and fails the
        // checks below instead of being dropped.
        String[] parts = result.substring("login 2 ".length()).split(Pattern.quote(LHStaticValue.demiSplit), -1);
        assertEquals(4, parts.length);
        for (String part : parts) {
            assertFalse(result, part.isEmpty() || part.equals("null"));
        }
        assertEquals(meta("YZX_CHANNEL_ID"), parts[3]);
        // After a short idle the login has added a view as the decor's last child, showing the
        // name built from the uid 10001 that AppHarness gives GameServiceStub.
        idle(10);
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        assertEquals("Mi player10001", ((TextView) decor.getChildAt(decor.getChildCount() - 1)).getText().toString());
    }

    @Test
    public void switchAccountAndLogoutLogTheUserOut() throws Exception {
        GameActivity game = launchGame().get();
        login(game);
        // Switching account answers the same logout code 11 as a plain logout.
        game.adapter.getUserProxy().switchAccount(game);
        assertEquals("logout 11", awaitResult(game, "logout"));
        login(game);
        game.adapter.getUserProxy().logout(game);
        assertEquals("logout 11", awaitResult(game, "logout"));
        // Logout must also clear the stored NT token held by User.
        assertNull(User.getInstances().getLastNTToken());
    }

    @Test
    public void roleDataSendsItsType() throws Exception {
        GameActivity game = launchGame().get();
        login(game);
        // The type is set before the click; upgradeRole must reach the server as the string 4.
        game.roleDataType = LHRoleDataType.upgradeRole;
        clickButton(game, "Role data");
        waitFor("role data", () -> server.lastRoleData != null);
        assertEquals("4", server.lastRoleData.get("type").getAsString());
        assertEquals("r1001", server.lastRoleData.get("roleid").getAsString());
    }

    @Test
    public void payAnswers18UnpaidAnd17Paid() throws Exception {
        GameActivity game = launchGame().get();
        login(game);
        // Role data is sent and received before paying, so the purchase runs with a role
        // submitted.
        clickButton(game, "Role data");
        waitFor("role data", () -> server.lastRoleData != null);
        clickButton(game, "Pay");
        // With paid false the stub's default payResult applies and the game gets 18; setting paid
        // makes the same purchase answer 17.
        assertEquals("pay 18", awaitResult(game, "pay"));
        paid = true;
        clickButton(game, "Pay");
        assertEquals("pay 17", awaitResult(game, "pay"));
    }

    @Test
    public void exitEndsTheGame() throws Exception {
        GameActivity game = launchGame().get();
        // Clearing the log makes the success message found below come from this exit.
        ShadowLog.clear();
        clickButton(game, "Exit");
        waitFor("game finishing", game::isFinishing);
        // Exit both finishes the activity and kills the process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(ShadowLog.getLogsForTag("yzx_DEBUG").stream().anyMatch(l -> l.msg.equals("退出成功")));
    }

    @Test
    public void exitDialogButtonsReachTheirListener() throws Exception {
        // A plain Activity shows the dialog works without the game or the channel.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> heard = new ArrayList<>();
        MfExitDialogUtils.OnExitGameListener listener = new MfExitDialogUtils.OnExitGameListener() {
            @Override
            public void exitCancel() {
                heard.add("cancel");
            }

            @Override
            public void exitSuccess() {
                heard.add("success");
            }
        };
        new MfExitDialogUtils().showDialog(game, listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertFalse(dialog.isShowing());
        new MfExitDialogUtils().showDialog(game, listener);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        // The listener hears exactly one call per click, in click order.
        assertEquals(List.of("cancel", "success"), heard);
    }
}
