/*
 * Keeps each signed-in user's local data apart by adding a suffix derived from the username to
 * store and file names, and removes one user's data on request. userStoreSuffix checks login
 * state, reads the stored username and runs it through sanitizeUsername. userPrefs and
 * MistakeReviewCache.bookPrefix build names from that suffix. deleteUserData uses the same suffix
 * to find and clear that user's stores, imported books, mistake-review files and sync metadata,
 * and switchAccount calls it when the recorded last account differs from a new one.
 */
package app.core;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * 用戶數據隔離存儲 —— 各類本地進度按登入用戶名隔離。
 *
 *   · userStoreSuffix(ctx) = sanitizeUsername(username)；未登入 → null
 *   · 各 store 名 = baseName + "_" + suffix
 */
public abstract class UserDataStore {

    /**
     * These are the base names of the stores kept per user. deleteUserData clears each one under
     * the user's suffix; for example, "quiz_store" becomes "quiz_store_" + suffix.
     */
    public static final List<String> userStoreNames = ListUtils.listOf((Object[]) new String[]{"book_store", "study_plan", "quiz_store", "points_store", "xuexi_practice", "chapter_view_store", "knowledge_progress"});

    /**
     * Holds the same names without knowledge_progress.
     */
    public static final List<String> syncedStoreNames = ListUtils.listOf((Object[]) new String[]{"book_store", "study_plan", "quiz_store", "points_store", "xuexi_practice", "chapter_view_store"});

    /** 把 from 中所有可識別類型的值複製到 to。 */
    public static void copyPrefs(SharedPreferencesStore from, SharedPreferencesStore to) {
        // All values go through one editor that is applied once at the end; keys already in the
        // target store but absent from the source are left as they are.
        PrefsEditor editor = (PrefsEditor) to.edit();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) from.getAll()).entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Values of any type not tested below are skipped.
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Set) {
                Iterable iterable = (Iterable) value;
                ArrayList arrayList = new ArrayList();
                // Only String members of a set are copied, and other members are dropped.
                for (Object obj : iterable) {
                    if (obj instanceof String) {
                        arrayList.add(obj);
                    }
                }
                editor.putStringSet(key, CollectionsKt.toSet(arrayList));
            } else if (value instanceof Integer) {
                int integerValue = ((Number) value).intValue();
                editor.putInt(integerValue, key);
            } else if (value instanceof Long) {
                long longValue = ((Number) value).longValue();
                editor.putLong(key, longValue);
            } else if (value instanceof Float) {
                float floatValue = ((Number) value).floatValue();
                editor.putFloat(key, floatValue);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }
        }
        editor.apply();
    }

    /** 有 token 才算已登入；未登入返回 null。 */
    @Nullable
    public static String userStoreSuffix(@NonNull AppContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Without a token the user counts as signed out, even if a username is stored.
        if (!AuthUtils.hasToken(context)) {
            return null;
        }
        String username = AppContext.prefs("server_store_enc").preferences.getString("username", "");
        // A stored username that is blank after trimming gives null from sanitizeUsername, so that
        // case is also treated as signed out.
        return UserDataStore.sanitizeUsername(username != null ? username : "");
    }

    /** 當前用戶的 baseName store；未登入時返回空 store。 */
    public static PrefsStore userPrefs(@NonNull AppContext context, @NonNull String appSettings) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appSettings, "baseName");
        // For example, base name "study_plan" with suffix "bob_" plus the hex hash opens the store
        // "study_plan_bob_" plus that hash.
        String suffix = UserDataStore.userStoreSuffix(context);
        if (suffix == null) {
            return EmptyPrefs.INSTANCE;
        }
        return AppContext.prefs(appSettings + "_" + suffix);
    }

    /** The signed-in user's id in store names: the same as userStoreSuffix. */
    @Nullable
    public static String currentUserId(@NonNull AppContext context) {
        return UserDataStore.userStoreSuffix(context);
    }

    /** The same as userPrefs. */
    public static PrefsStore prefs(@NonNull AppContext context, @NonNull String baseName) {
        return UserDataStore.userPrefs(context, baseName);
    }

    /** 非字母數字字符換成 '_'，並附上原名 hashCode 的十六進制，避免不同用戶名撞名。 */
    @Nullable
    public static String sanitizeUsername(@NonNull String text) {
        Intrinsics.checkNotNullParameter(text, "username");

        // Trimming comes first, so " bob " and "bob" give the same suffix.
        String trimmed = StringUtils.trim(text).toString();
        if (trimmed.length() == 0) {
            return null;
        }

        ArrayList safeChars = new ArrayList(trimmed.length());
        for (int i = 0; i < trimmed.length(); i++) {
            char ch = trimmed.charAt(i);
            // Every character that is not a letter or digit becomes '_', so "a.b" and "a_b" share
            // the slug "a_b"; the hash suffix is what keeps them apart.
            if (!Character.isLetterOrDigit(ch)) {
                ch = '_';
            }
            safeChars.add(Character.valueOf(ch));
        }
        String slug = CollectionsKt.joinToString(safeChars, "", "", "", -1, "...", null);
        int hashCode = trimmed.hashCode();
        CharUtils.checkRadix(16);
        // The hash is taken from the trimmed name. Masking with 0xFFFFFFFFL reads it as unsigned,
        // so a hashCode of -1 is written as "ffffffff" with no minus sign.
        return MiscUtils.concatThreeStrings(slug, "_", ErrorPanel.toRadixString(16, hashCode & 0xFFFFFFFFL));
    }

    /**
     * 刪除某用戶在本機的私有數據：各用戶 store、其導入的書、tts 緩存、錯題緩存、筆記和雲同步元數據。
     */
    public static void deleteUserData(@NonNull String rawLoginName) {
        Intrinsics.checkNotNullParameter(rawLoginName, "username");
        // A name that is blank after trimming has no suffix, and nothing is deleted.
        String safeSuffix = UserDataStore.sanitizeUsername(rawLoginName);
        if (safeSuffix == null) {
            return;
        }
        try {
            // Book ids are read from the raw "books" text of the user's book_store before the loop
            // below clears that store. The pattern takes every quoted "id" value in the text,
            // including any nested ones.
            String bookListJson = AppContext.prefs("book_store_".concat(safeSuffix)).preferences.getString("books", "");
            Sequence idMatches = ChapterPattern.findAll(new ChapterPattern("\"id\"\\s*:\\s*\"([^\"]+)\""), bookListJson != null ? bookListJson : "");
            SwitchLambda extractId = new SwitchLambda(0);
            Iterable bookIds = Sequences.asIterable(SequencesKt.map(idMatches, extractId));

            for (String storeName : userStoreNames) {
                String prefsName = storeName + "_" + safeSuffix;

                // 用 commit() 同步寫入。
                SharedPreferences.Editor editor = (SharedPreferences.Editor) ((PrefsEditorImpl) AppContext.prefs(prefsName).edit()).editor;
                editor.clear();
                editor.commit();
            }
            // Each listed book's folder under imported is removed.
            for (String bookId : (Iterable<String>) bookIds) {
                FilePath root = AppContext.rootDir();
                Intrinsics.checkNotNullParameter(root, "parent");
                String importedDir = QuizComposeUtilsKt.joinPath(root.path, "imported");
                Intrinsics.checkNotNullParameter(bookId, "child");
                ErrorPanel.deleteRecursively(QuizComposeUtilsKt.joinPath(importedDir, bookId));
            }
            // The tts and tts_local folders are removed as a whole, not per user.
            ErrorPanel.deleteRecursively(QuizComposeUtilsKt.joinPath(AppContext.rootDir().path, "tts"));
            ErrorPanel.deleteRecursively(QuizComposeUtilsKt.joinPath(AppContext.rootDir().path, "tts_local"));
            String mistakeDir = QuizComposeUtilsKt.joinPath(AppContext.rootDir().path, "mistake_review");
            String[] mistakeFiles = new File(mistakeDir).list();
            Iterable fileNames = mistakeFiles != null ? ArrayUtils.toList(mistakeFiles) : null;
            if (fileNames == null) {
                fileNames = EmptyList.INSTANCE;
            }
            ArrayList<FilePath> fileList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(fileNames, 10));
            for (String fileName : (Iterable<String>) fileNames) {
                fileList.add(new FilePath(QuizComposeUtilsKt.joinPath(mistakeDir, fileName)));
            }
            ArrayList<FilePath> userPrefixedFiles = new ArrayList<>();
            int count1 = fileList.size();
            int index = 0;
            while (index < count1) {
                FilePath filePath = fileList.get(index++);
                // Mistake-review file names start with MistakeReviewCache.bookPrefix, which begins
                // with the user's suffix and "_", so this prefix selects that user's files. Unlike
                // clearBook, no stored bookId is checked here.
                if (ByteUtils.startsWith(filePath.normalize(), safeSuffix + "_", false)) {
                    userPrefixedFiles.add(filePath);
                }
            }
            int count2 = userPrefixedFiles.size();
            int i = 0;
            while (i < count2) {
                FilePath filePath = userPrefixedFiles.get(i++);
                filePath.deletePath();
            }
            NoteStore.deleteBookNotes(safeSuffix);
            SharedPreferencesStore syncMeta = AppContext.prefs("cloud_sync_meta");
            Iterable keyCollection = ((LinkedHashMap) syncMeta.getAll()).keySet();
            ArrayList fullKeys = new ArrayList();
            for (Object element : keyCollection) {
                // Sync-metadata keys match when they contain the suffix anywhere, not only at the
                // start.
                if (StringUtils.contains((String) element, safeSuffix, false)) {
                    fullKeys.add(element);
                }
            }
            // The editor is opened only when there is at least one key to remove.
            if (!fullKeys.isEmpty()) {
                PrefsEditor writer = syncMeta.edit();
                for (Object key : fullKeys) {
                    ((PrefsEditor) writer).remove((String) key);
                }
                ((PrefsEditor) writer).apply();
            }
            PrefsCache.clear();
            QuizStore.INSTANCE.clearAll();
        } catch (Throwable ignored) {
            // All steps share one try, so a failure stops the remaining steps and the error is not
            // passed on.
            ErrorUtils.toErrorResult(ignored);
        }
    }

    /** 上次記錄的帳號與新帳號不同時，刪除上次帳號的本機數據。 */
    public static void switchAccount(@NonNull String newUsername) {
        Intrinsics.checkNotNullParameter(newUsername, "newUsername");

        // The last account is only read here; this method never writes the new name into
        // account_scope.
        String storedLogin = AppContext.prefs("account_scope").preferences.getString("last_account", "");
        String lastAccount = StringUtils.trim(storedLogin != null ? storedLogin : "").toString();
        String newAccount = StringUtils.trim(newUsername).toString();

        // Nothing is deleted when either name is blank after trimming or when both are equal. The
        // comparison is case-sensitive, so "Bob" and "bob" count as different accounts.
        if (lastAccount.length() == 0 || newAccount.length() == 0 || lastAccount.equals(newAccount)) {
            return;
        }
        try {
            UserDataStore.deleteUserData(lastAccount);
        } catch (Throwable ignored) {
            ErrorUtils.toErrorResult(ignored);
        }
    }

    /** The per-user store names, under the name the account saver uses: userStoreNames. */
    public static final List<String> scopedStoreNames = userStoreNames;

    /** A username's store-name suffix, under the name the account saver uses: sanitizeUsername. */
    @Nullable
    public static String scopeSuffix(@NonNull String username) {
        return UserDataStore.sanitizeUsername(username);
    }
}
