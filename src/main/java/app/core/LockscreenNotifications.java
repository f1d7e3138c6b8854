package app.core;

import android.app.NotificationChannel;

import java.time.LocalDate;

public abstract class LockscreenNotifications {

    /**
     * 锁屏学习卡片的通知渠道（重要性 3 = 默认）
     */
    public static NotificationChannel createLockscreenChannel() {
        // The channel id is fixed. An app cannot change a channel's importance after it is
        // created, so a different importance needs a different id.
        return new NotificationChannel("xuexi_lockscreen_v2", "\u9501\u5c4f\u5b66\u4e60\u5361\u7247", 3);
    }

    /**
     * 锁屏上完整显示（1 = 公开）
     */
    public static void setLockscreenVisibilityPublic(NotificationChannel ch) {
        ch.setLockscreenVisibility(1);
    }

    /**
     * 不振动
     */
    public static void disableVibration(NotificationChannel ch) { ch.enableVibration(false); }

    public static void setChannelDescription(NotificationChannel ch) {
        ch.setDescription("\u5728\u9501\u5c4f\u4e0e\u901a\u77e5\u680f\u5c55\u793a\u5f53\u524d\u77e5\u8bc6\u70b9");
    }

    public static void disableBadge(NotificationChannel ch) {
        ch.setShowBadge(false);
    }

    public static void disableSound(NotificationChannel ch) {
        // A null sound and null attributes make the channel silent.
        ch.setSound(null, null);
    }

    public static void initMaxDate() {
        // The result is discarded; only the call on LocalDate's bound remains.
        LocalDate.MAX.toEpochDay();
    }

    public static void initMinDate() {
        LocalDate.MIN.toEpochDay();
    }

    public static void noop() {}

}
