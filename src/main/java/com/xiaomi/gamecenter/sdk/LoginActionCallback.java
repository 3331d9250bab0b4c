/*
 * Ends LoginTask's wait: copies the result DataAction into the task's own instance, marks the task
 * answered and wakes every thread waiting on the shared lock.
 */
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.ui.ActionTransfor;

/**
 *  启动登录界面返回信息回调
 */
final class LoginActionCallback implements ActionTransfor.ActionCallback {

    final LoginTask loginTask;
    final ActionTransfor.DataAction action;
    final byte[] lock;

    LoginActionCallback(LoginTask loginTask, ActionTransfor.DataAction action
            , byte[] lock) {
        this.loginTask = loginTask;
        this.action = action;
        this.lock = lock;
    }

    @Override
    public final void onActionResult(ActionTransfor.DataAction data) {
        // The copy is done before the notify, so the woken task reads the filled-in result.
        action.copyFrom(data);
        synchronized (lock) {
            loginTask.answered = true;
            lock.notifyAll();
        }
    }
}
