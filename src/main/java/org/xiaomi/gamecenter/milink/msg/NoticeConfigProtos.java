/*
 * Numbers of the SDK types that stat reports carry.
 */
package org.xiaomi.gamecenter.milink.msg;

public final class NoticeConfigProtos {
    public enum SdkType {
        MIGAME(1);

        private final int number;

        SdkType(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }
}
