/*
 * Shows a short toast of the role info held by a RoleInfoUploader, using that uploader's context.
 */
package com.xiaomi.gamecenter.sdk;

import android.widget.Toast;

/**
 * 显示上传角色信息的吐司
 */
final class RoleInfoToastRunnable implements Runnable {
    final RoleInfoUploader holder;

    RoleInfoToastRunnable(RoleInfoUploader holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The holder's fields are read when run executes, not when the runnable is built.
        Toast.makeText(holder.context,
                "上传角色信息：\n" + holder.roleInfo,
                Toast.LENGTH_SHORT).show();
    }
}
