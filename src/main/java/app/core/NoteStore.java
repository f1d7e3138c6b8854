/*
 * Stores notes per book, each keyed by a hash of trimmed text and focus, in JSON files under
 * knowledge_notes in the app storage root, one file per user-store suffix and book. A static cache
 * keyed by suffix_bookId sits in front of the files. loadNotes fills the cache on the first
 * successful read, saveNote replaces the entry before writing the file, and clearNotes drops the
 * entries and files that share a suffix prefix. getNote and saveNote both read through loadNotes.
 */
package app.core;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;

public abstract class NoteStore {
    /**
     * Maps cacheKey values to note maps; entries are added only after a successful parse or a
     * save, so a missing or invalid file is read again on every call.
     */
    public static final LinkedHashMap cache = new LinkedHashMap<>();

    public static String noteKey(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(str2, "focus");
        // Trimming both parts means leading or trailing spaces do not change the key; text " abc "
        // with focus "x" joins as "abc|x".
        String combined = MiscUtils.concatThreeStrings(StringUtils.trim(str).toString(), "|", StringUtils.trim(str2).toString());
        // 64-bit FNV-1a hash of the trimmed text and focus
        long hash = -3750763034362895579L;
        for (int i = 0; i < combined.length(); i++) {
            hash = (hash ^ combined.charAt(i)) * 1099511628211L;
        }
        // The hash is rendered with radix 16 for use as the JSON key.
        RadixUtils.checkRadix(16);
        return FileOps.toHexString(16, hash);
    }

    /**
     * Example: with no user-store suffix and book b1, the name is anon_b1.json, which has the same
     * prefix cacheKey gives; clearNotes relies on this.
     */
    public static String fileName(String str) {
        String strUserStoreSuffix = UserDataStore.userStoreSuffix(AppContext.INSTANCE);
        if (strUserStoreSuffix == null) {
            strUserStoreSuffix = "anon";
        }
        return strUserStoreSuffix + "_" + str + ".json";
    }

    /**
     * Returns null when the book id or text is blank, no notes load, the key is absent or the
     * stored note is blank; a blank focus is allowed.
     */
    public static String getNote(String str, String str2, String str3) {
        AppContext appContext = AppContext.INSTANCE;
        Intrinsics.checkNotNullParameter(str2, "text");
        Intrinsics.checkNotNullParameter(str3, "focus");
        String strUnwrap = null;
        if (!StringUtils.isBlank(str) && !StringUtils.isBlank(str2)) {
            Map mapLoadNotes = loadNotes(str);
            if (mapLoadNotes != null) {
                String str4 = (String) mapLoadNotes.get(noteKey(str2, str3));
                if (str4 != null) {
                    String str5 = StringUtils.isBlank(str4) ? null : str4;
                    if (str5 != null) {
                        strUnwrap = BufferUtils.unwrap(str5);
                    }
                }
            }
        }
        return strUnwrap;
    }

    /**
     * A missing file, a read failure, unparsable JSON, a version other than 1 or a bookId mismatch
     * all return null without caching. A failed read becomes an empty byte array, and JSONObject
     * rejects the empty string, so that case ends in the catch below.
     */
    public static Map loadNotes(String str) {
        Object error;
        Object errorResult;
        AppContext appContext = AppContext.INSTANCE;
        String strCacheKey = cacheKey(str);
        LinkedHashMap linkedHashMap = cache;
        Map map = (Map) linkedHashMap.get(strCacheKey);
        // A cache hit returns the stored map itself, not a new one.
        if (map != null) {
            return map;
        }
        FilePath root = AppContext.getStorageRoot();
        String dirPath = FileUtils.resolvePath(root.path, "knowledge_notes");
        String filePath = FileUtils.resolvePath(dirPath, fileName(str));
        if (!new File(filePath).exists()) {
            return null;
        }
        try {
            try {
                error = ByteArrayKt.readFileBytes(new File(filePath));
            } catch (Throwable th) {
                error = ErrorLogger.toErrorResult(th);
            }
            if (error instanceof Failure) {
                error = new byte[0];
            }
            Charset charset = AppCharsets.DEFAULT;
            JSONObject jSONObject = new JSONObject(new String((byte[]) error, charset));
            if (jSONObject.optInt("v") != 1 || !Intrinsics.areEqual(jSONObject.optString("bookId"), str)) {
                return null;
            }
            JSONObject jSONObject2 = jSONObject.optJSONObject("notes");
            if (jSONObject2 == null) {
                jSONObject2 = new JSONObject();
            }
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            Iterator<String> itKeys = jSONObject2.keys();
            while (itKeys.hasNext()) {
                String next = itKeys.next();
                String strOptString = jSONObject2.optString(next);
                Intrinsics.checkNotNull(strOptString);
                // Blank note values are skipped, so the loaded map holds no blank strings.
                if (StringUtils.isBlank(strOptString)) {
                    strOptString = null;
                }
                if (strOptString != null) {
                    linkedHashMap2.put(next, strOptString);
                }
            }
            errorResult = linkedHashMap2;
        } catch (Throwable th2) {
            errorResult = ErrorLogger.toErrorResult(th2);
        }
        LinkedHashMap linkedHashMap3 = (LinkedHashMap) (errorResult instanceof Failure ? null : errorResult);
        if (linkedHashMap3 == null) {
            return null;
        }
        linkedHashMap.put(strCacheKey, linkedHashMap3);
        return linkedHashMap3;
    }

    public static String cacheKey(String str) {
        String strUserStoreSuffix = UserDataStore.userStoreSuffix(AppContext.INSTANCE);
        if (strUserStoreSuffix == null) {
            strUserStoreSuffix = "anon";
        }
        return MiscUtils.concatThreeStrings(strUserStoreSuffix, "_", str);
    }

    public static void saveNote(String str, String str2, String str3, String str4) {
        AppContext appContext = AppContext.INSTANCE;
        Intrinsics.checkNotNullParameter(str2, "text");
        Intrinsics.checkNotNullParameter(str3, "focus");
        Intrinsics.checkNotNullParameter(str4, "note");
        // A blank book id, text or note makes the call a no-op.
        if (StringUtils.isBlank(str) || StringUtils.isBlank(str2) || StringUtils.isBlank(str4)) {
            return;
        }
        Map mapLoadNotes = loadNotes(str);
        Map notes = mapLoadNotes != null ? Lists.copy(mapLoadNotes) : new LinkedHashMap();
        notes.put(noteKey(str2, str3), BufferUtils.unwrap(str4));
        // Keeps at most 800 notes by removing the first key in iteration order until the size
        // fits.
        while (notes.size() > 800) {
            String str5 = (String) CollectionUtils.firstOrNull((Iterable) notes.keySet());
            if (str5 == null) {
                break;
            } else {
                notes.remove(str5);
            }
        }
        // The cache is updated before the write, so a failed write still leaves the note readable
        // while this cache entry lives.
        cache.put(cacheKey(str), notes);
        try {
            FilePath root = AppContext.getStorageRoot();
            String dirPath = FileUtils.resolvePath(root.path, "knowledge_notes");
            File dir = new File(dirPath);
            if (dir.exists()) {
                dir.isDirectory();
            } else {
                dir.mkdirs();
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("v", 1);
            jSONObject.put("bookId", str);
            // savedAt is written, but loadNotes reads back only v, bookId and notes.
            jSONObject.put("savedAt", System.currentTimeMillis());
            JSONObject jSONObject2 = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) notes.entrySet()) {
                jSONObject2.put((String) entry.getKey(), (String) entry.getValue());
            }
            jSONObject.put("notes", jSONObject2);
            String filePath = FileUtils.resolvePath(dirPath, fileName(str));
            String string = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            byte[] bytes = StringExt.toUtf8Bytes(string);
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            ByteArrayKt.writeFileBytes(file, bytes);
        } catch (Throwable th) {
            // A failure while creating the directory or writing the file is handed to
            // ErrorLogger.toErrorResult and not rethrown.
            ErrorLogger.toErrorResult(th);
        }
    }

    /**
     * Clears every cached map and file whose name starts with str plus an underscore, covering all
     * books for one user-store suffix. Example: str "anon" removes cache key anon_b1 and file
     * anon_b1.json.
     */
    public static void clearNotes(String str) {
        AppContext appContext = AppContext.INSTANCE;
        if (StringUtils.isBlank(str)) {
            return;
        }
        String str2 = str.concat("_");
        LinkedHashMap linkedHashMap = cache;
        // Matching keys are gathered first and removed afterwards, since removing from the key set
        // while iterating it would throw ConcurrentModificationException.
        ArrayList matchingKeys = new ArrayList<>();
        for (Object key : (Iterable) linkedHashMap.keySet()) {
            if (StringExt.startsWith((String) key, str2, false)) {
                matchingKeys.add(key);
            }
        }
        for (int i = 0; i < matchingKeys.size(); i++) {
            linkedHashMap.remove((String) matchingKeys.get(i));
        }
        try {
            FilePath storedFile = new FilePath(AppContext.getStorageRoot(), "knowledge_notes");
            // If ensureDirectory reports false, no files are deleted and only the cache is
            // cleared.
            if (!storedFile.ensureDirectory()) {
                storedFile = null;
            }
            if (storedFile != null) {
                ArrayList files = storedFile.listFiles();
                for (int i = 0; i < files.size(); i++) {
                    FilePath storedFile2 = (FilePath) files.get(i);
                    if (StringExt.startsWith(storedFile2.name(), str2, false)) {
                        storedFile2.delete();
                    }
                }
            }
        } catch (Throwable th) {
            ErrorLogger.toErrorResult(th);
        }
    }

    /** The notes of the user store suffix str (clearNotes). */
    public static void deleteBookNotes(String str) {
        clearNotes(str);
    }
}
