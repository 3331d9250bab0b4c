/*
 * Holds the role info that RoleInfoToastRunnable shows, with the context to show it in.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;

final class RoleInfoUploader {
    Context context;
    String roleInfo;
}
