package app.core;

/** GUESS: StudyApi.loadPayInfo (TaskCoroutine kind 18 returns it; nothing launches kind 18). */
public final class SyncConfig {
    private SyncConfig() {
    }

    public static Object fetch() {
        return StudyApi.loadPayInfo();
    }
}
