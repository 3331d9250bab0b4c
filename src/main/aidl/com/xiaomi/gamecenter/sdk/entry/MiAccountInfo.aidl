package com.xiaomi.gamecenter.sdk.entry;

parcelable MiAccountInfo;
