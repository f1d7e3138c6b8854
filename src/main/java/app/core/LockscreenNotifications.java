/*
 * Builds and posts the ongoing lock-screen study card. update checks the lock-screen status and
 * cancels card 1 when it is not OK. Otherwise it builds the channel through the setter helpers
 * (public on the lock screen, no vibration, badge or sound) and registers it. It then reads the
 * current book, chapter and knowledge points from the stores and posts one notification on that
 * channel.
 */
package app.core;

import android.app.NotificationChannel;
import android.content.Context;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.time.LocalDate;
import java.util.List;

public abstract class LockscreenNotifications {

    /**
     * 锁屏学习卡片的通知渠道（重要性 3 = 默认）
     */
    public static NotificationChannel createLockscreenChannel() {
        // The channel id is fixed, and Android keys channels by id, so changing it makes a
        // separate channel while the old one stays registered.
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
        ch.setSound(null, null);
    }

    public static void initMaxDate() {
        LocalDate.MAX.toEpochDay();
    }

    public static void initMinDate() {
        LocalDate.MIN.toEpochDay();
    }

    public static void noop() {}

    /** The lock-screen card's notification id on the channel. */
    public static final int CARD_ID = 1;

    /**
     * Shows the current chapter's knowledge points on the lock-screen card while it is on
     * (NoteUtils.lockScreenStatus OK), else takes the card away. GUESS: the first commit holds the
     * channel's settings above but not the card; it is posted on that channel.
     */
    public static void update(Context context) {
        NotificationManagerCompat manager = new NotificationHelper(context).notificationManager;
        // Cancelling by the same id removes a card posted earlier, so turning the feature off
        // clears the card on the next update.
        if (NoteUtils.lockScreenStatus() != PermissionState.OK) {
            manager.cancel(CARD_ID);
            return;
        }
        NotificationChannel ch = createLockscreenChannel();
        setLockscreenVisibilityPublic(ch);
        disableVibration(ch);
        setChannelDescription(ch);
        disableBadge(ch);
        disableSound(ch);
        // Registering an existing channel id is allowed; Android then updates fields such as name
        // and description but keeps the importance and sound set at first creation.
        manager.createNotificationChannel(ch);
        AppContext appContext = AppContext.INSTANCE;
        Book book = ChapterStore.getCurrentBook(appContext);
        // With no current book there is no chapter lookup, and the title falls back to the fixed
        // placeholder.
        Chapter chapter = book != null ? ChapterStore.getCurrentChapter(appContext, book.id) : null;
        List<String> points = (List<String>) QuizStore.getCurrentKnowledgePoints(appContext);
        String text = String.join("\n", points);
        // With points ["a", "b"], the collapsed text is "a" and the expanded text is "a" and "b"
        // on two lines; an empty list gives empty text.
        manager.notify(CARD_ID, new NotificationCompat.Builder(context, ch.getId())
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(chapter != null && !StringUtils.isBlank(chapter.title) ? chapter.title : "未命名章节")
                .setContentText(points.isEmpty() ? "" : points.get(0))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .build());
    }

}
