/*
 * The game's identity at the game service: its app id, and the account once a login succeeded.
 * Parcelable, since it is handed to the service through IGameCenterSDK.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class MiAppInfo implements Parcelable {
    private String appId;
    private MiAccountInfo account;

    public MiAppInfo() {
    }

    protected MiAppInfo(Parcel in) {
        appId = in.readString();
        account = in.readParcelable(MiAccountInfo.class.getClassLoader());
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public MiAccountInfo getAccount() {
        return account;
    }

    public void setAccount(MiAccountInfo account) {
        this.account = account;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeParcelable(account, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MiAppInfo> CREATOR = new Creator<MiAppInfo>() {
        @Override
        public MiAppInfo createFromParcel(Parcel in) {
            return new MiAppInfo(in);
        }

        @Override
        public MiAppInfo[] newArray(int size) {
            return new MiAppInfo[size];
        }
    };
}
