/*
 * The float window's menu: switch account or log out. Each button does that through YZXGameSDK and
 * then tells the listener, which hides the float window and dismisses this dialog.
 */
package com.lanlevio.platfrom.window.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanlevio.platfrom.platform.YZXGameSDK;

public class FloatDialog extends DialogFragment {

    public interface OnFloatDialogListener {
        void onClickSwitchAccount();

        void onClickLogout();
    }

    /**
     * May stay null. A click still performs its account action, and only the notification is
     * skipped, so the dialog then stays open because it never dismisses itself.
     */
    private OnFloatDialogListener listener;

    public void setOnFloatDialogListener(OnFloatDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The menu is a vertical LinearLayout built in code, with the buttons stacked in the order
        // they are added: switch account above log out. The labels are fixed text, not resources.
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        Button switchAccount = new Button(getActivity());
        switchAccount.setText("切换账号");
        switchAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SDK call comes before the listener, so the channel's account switch has
                // already begun when the host hides the float window and dismisses the dialog.
                YZXGameSDK.getInstance().switchAccount();
                if (listener != null) {
                    listener.onClickSwitchAccount();
                }
            }
        });
        Button logout = new Button(getActivity());
        logout.setText("退出登录");
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as switch account: logout is requested from the channel first, and
                // only then does the host close its windows.
                YZXGameSDK.getInstance().logout();
                if (listener != null) {
                    listener.onClickLogout();
                }
            }
        });
        layout.addView(switchAccount);
        layout.addView(logout);
        return layout;
    }
}
