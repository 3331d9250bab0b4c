package com.xiaomi.gamecenter.sdk.entry;

parcelable MiBuyInfo;
