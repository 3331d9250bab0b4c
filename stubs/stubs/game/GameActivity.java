/*
 * STAND-IN for the game's main activity, which the splash opens; the game itself is another
 * program. It loads the channel adapter by the class name AdapterProxy.createProxy() gives, inits
 * it, forwards its lifecycle, and offers the game's calls (login, role data, pay, logout, exit) as
 * plain buttons. Every result is shown on screen, logged, and kept in results.
 */
package stubs.game;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnevel.game.api.common.LHPayInfo;
import com.velnevel.game.api.common.LHResult;
import com.velnevel.game.api.common.LHRole;
import com.velnevel.game.api.common.LHRoleDataType;
import com.velnevel.game.api.common.LHUser;
import com.velnevel.game.api.connector.IExitCallback;
import com.velnevel.game.api.connector.IHandleCallback;
import com.velnevel.game.api.connector.IInitCallback;
import com.velnevel.game.api.connector.IUserListener;
import com.velnevel.game.api.proxy.AdapterProxy;
import com.velnevel.game.api.yzx.proxy.LHAdapterProxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameActivity extends Activity {
    public final List<String> results = new CopyOnWriteArrayList<>();
    public LHAdapterProxy adapter;
    public LHRoleDataType roleDataType = LHRoleDataType.loginRole;
    private TextView status;

    private final IUserListener userListener = new IUserListener() {
        @Override
        public void onLogin(int code, LHUser user) {
            show("login " + code + " " + user.getSid());
        }

        @Override
        public void onLogout(int code, LHUser user) {
            show("logout " + code);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(this);
        layout.addView(status);
        addButton(layout, "Login", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.getUserProxy().login(GameActivity.this, userListener);
            }
        });
        addButton(layout, "Role data", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LHRole role = new LHRole();
                role.setDataType(roleDataType);
                role.setZoneId("1");
                role.setZoneName("S1");
                role.setRoledId("r1001");
                role.setRoleName("Hero");
                role.setRoleLevel("10");
                role.setVipLevel("2");
                adapter.getExtendProxy().submitRoleData(GameActivity.this, role);
            }
        });
        addButton(layout, "Pay", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LHPayInfo payInfo = new LHPayInfo();
                payInfo.setProductName("60 gems");
                payInfo.setProductCount("1");
                payInfo.setTotalPriceCent(600);
                payInfo.setServerId("1");
                payInfo.setOrderSerial("cp" + System.currentTimeMillis());
                payInfo.setExtenInfo("gems");
                payInfo.setPayCallback(new IHandleCallback() {
                    @Override
                    public void onFinished(LHResult result) {
                        show("pay " + result.getCode());
                    }
                });
                adapter.getPayProxy().onPay(GameActivity.this, payInfo);
            }
        });
        addButton(layout, "Logout", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.getUserProxy().logout(GameActivity.this);
            }
        });
        addButton(layout, "Exit", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.getExitProxy().onExit(GameActivity.this, new IExitCallback() {
                });
            }
        });
        setContentView(layout);
        try {
            adapter = (LHAdapterProxy) Class.forName(AdapterProxy.createProxy()).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("no channel adapter", e);
        }
        adapter.getActivityProxy().onCreate(this, new IInitCallback() {
            @Override
            public void onFinished(LHResult result) {
                show("init " + result.getCode());
            }
        }, null);
    }

    private void addButton(LinearLayout layout, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        layout.addView(button);
    }

    private void show(String result) {
        results.add(result);
        Log.i("GameActivity", result);
        status.append(result + "\n");
    }

    @Override
    protected void onStart() {
        super.onStart();
        adapter.getActivityProxy().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        adapter.getActivityProxy().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.getActivityProxy().onResume(this);
    }

    @Override
    protected void onPause() {
        adapter.getActivityProxy().onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        adapter.getActivityProxy().onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        adapter.getActivityProxy().onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        adapter.getActivityProxy().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adapter.getActivityProxy().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adapter.getActivityProxy().onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        adapter.getActivityProxy().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
