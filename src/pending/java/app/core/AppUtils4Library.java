package app.core;

import android.graphics.Typeface;
import android.view.KeyEvent;
import androidx.compose.foundation.text.KeyCommand;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.io.EOFException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;

/**
 * The mode field picks behaviour: 1 is the base key mapping, 13 doubles the default size, 25 skips
 * failure handling, and the two-argument constructor always sets 4.
 */
/** Library copies moved out of AppUtils4 (okhttp public-suffix rules and ALPN names, Compose typeface and key mapping, R8-merged interface members); the one-tap login listener stays. */
abstract class AppUtils4Library {
    public int mode;
    /**
     * Binary search over newline-separated rules for the one matching the labels
     * starting at {@code labelIndex}, joined with dots.
     */
    public static final String findRule(final byte[] rules, final byte[][] labels, int labelIndex) {
        // Returns null when rules is empty, since the loop never runs. Example: labels {"b", "c"}
        // from index 0 are compared as "b.c" and return that line when it is present.
        int high = rules.length;
        int low = 0;
        while (low < high) {
            int mid;
            // Walk back to the start of the line containing the midpoint.
            for (mid = (low + high) / 2; mid > -1 && rules[mid] != 10; mid--) {}
            // mid reaches -1 when the midpoint lies on the first line, so the line then starts at
            // 0.
            int start = mid + 1;
            int offset = 1;
            int end;
            // Rules must end with a newline or this scan runs past the array. Offset starts at 1,
            // so each line is taken to be at least one byte long.
            while (true) {
                end = start + offset;
                if (rules[end] == 10) {
                    break;
                }
                offset++;
            }
            int ruleLength = end - start;
            int currentLabel = labelIndex;
            boolean expectDot = false;
            int labelByte = 0;
            int ruleByte = 0;
            int compare;
            // Compares the labels byte by byte against the line, inserting a dot between labels.
            // It stops at the first difference, at the end of the line, or after the last label
            // byte.
            while (true) {
                int byteValue;
                if (expectDot) {
                    // A dot stands between consecutive labels in the comparison.
                    byteValue = 46;
                    expectDot = false;
                } else {
                    byteValue = labels[currentLabel][labelByte] & 0xff;
                }
                // Bytes are compared unsigned, so the rule lines must be sorted by unsigned byte
                // order for the halving to hold.
                compare = byteValue - (rules[start + ruleByte] & 0xff);
                if (compare != 0) {
                    break;
                }
                ruleByte++;
                labelByte++;
                if (ruleByte == ruleLength) {
                    break;
                }
                if (labels[currentLabel].length != labelByte) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                // Set to -1 so the increment after the dot lands on the next label's first byte.
                labelByte = -1;
                expectDot = true;
            }
            // A positive difference means the labels sort after this line, so the search continues
            // past it.
            if (compare >= 0) {
                if (compare > 0) {
                    low = end + 1;
                    continue;
                }
                // Every compared byte matched, so the shorter side sorts first. Remaining label
                // bytes are counted without the dot separators.
                int ruleRemaining = ruleLength - ruleByte;
                int labelRemaining = labels[currentLabel].length - labelByte;
                currentLabel++;
                int labelCount = labels.length;
                for (; currentLabel < labelCount; currentLabel++) {
                    labelRemaining += labels[currentLabel].length;
                }
                // More label bytes left means the labels sort after this line. An equal count is
                // the exact match, decoded as UTF-8.
                if (labelRemaining >= ruleRemaining) {
                    if (labelRemaining <= ruleRemaining) {
                        Charset charset = StandardCharsets.UTF_8;
                        Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                        return new String(rules, start, ruleLength, charset);
                    }
                    low = end + 1;
                    continue;
                }
            }
            // The labels sort before this line, or are shorter than it, so the upper half is
            // dropped.
            high = mid;
        }
        return null;
    }

    /**
     * Drops HTTP_1_0 and returns the protocol strings of the rest in input order. An empty list
     * gives an empty list.
     */
    public static ArrayList toProtocolNames(List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        ArrayList<Protocol> arrayList = new ArrayList<>();
        for (Object obj2 : protocols) {
            if ((Protocol) obj2 != Protocol.HTTP_1_0) {
                arrayList.add((Protocol) obj2);
            }
        }
        ArrayList<String> arrayList2 = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(arrayList, 10));
        for (Protocol item : arrayList) {
            arrayList2.add(item.protocol);
        }

        return arrayList2;
    }

    /**
     * Encodes each protocol name as a one-byte length followed by its UTF-8 bytes. Example: a name
     * "h2" becomes the byte 2, then 'h' and '2'.
     */
    public static byte[] encodeProtocols(List protocols) throws EOFException {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        ByteBuffer2 buffer = new ByteBuffer2();
        List<String> list = toProtocolNames(protocols);

        for (String protocolName : list) {
            // The prefix is the char count, which equals the encoded byte count only for ASCII
            // names.
            buffer.writeByte(protocolName.length());
            buffer.writeUtf8(protocolName);
        }

        return buffer.readByteArray(buffer.size);
    }

    /**
     * Only the int argument decides italic (1 means italic). The weight comes from the slant's
     * weight field. The three-argument Typeface.create requires API 28.
     */
    public static Typeface createTypeface(String familyName, FontStyle2 slant, int weight) {
        // A zero weight, normal slant and empty family return the shared default without creating
        // a new typeface.
        if(weight == 0 && Intrinsics.areEqual(slant, FontStyle2.NORMAL) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        } else {
            Typeface typeface;
            if(familyName != null) {
                typeface = Typeface.create(familyName, 0);
            } else {
                typeface = Typeface.DEFAULT;
            }
            boolean isItalic = (weight == 1);
            return Typeface.create(typeface, slant.weight, isItalic);
        }
    }

    /**
     * Same shortcut as createTypeface. Otherwise the style and weight are folded into one Android
     * style constant.
     */
    public static Typeface createTypefaceWithWeight(String fontFamilyName, FontStyle2 style, int weight) {
        if (weight == 0 && Intrinsics.areEqual(style, FontStyle2.NORMAL) && (fontFamilyName == null || fontFamilyName.length() == 0)) {
            return Typeface.DEFAULT;
        } else {
            int fontStyle = FontUtils.getAndroidTypefaceStyle(style, weight);
            if (fontFamilyName != null && fontFamilyName.length() != 0) {
                return Typeface.create(fontFamilyName, fontStyle);
            } else {
                // An empty family name falls back to the system default family in the computed
                // style.
                return Typeface.defaultFromStyle(fontStyle);
            }
        }
    }
    /**
     * Android runtimes report this VM name, so this is false on a desktop JVM.
     */
    public static boolean isDalvik() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    private final void onIgnored(int code, Object value) {}

    public void onFailure(int code, Object value) {
        // For codes 6 to 8 outside mode 25, value must be a Throwable, or the cast throws.
        if (this.mode != 25 && (code == 6 || code == 7 || code == 8)) {
            Throwable error = (Throwable) value;
        }
    }

    public int passThrough(int index) {
        return index;
    }

    /**
     * Mode 1 is the base mapping and returns null for unmapped keys. Other modes try Alt, Ctrl and
     * Shift chords first, then delegate to the default mapping.
     */
    public KeyCommand mapKeyEvent(KeyEvent event) {
        if (this.mode == 1) {
            KeyCommand action = null;
            // Ctrl+Shift is checked before Ctrl alone. Ctrl+Shift+Z redoes, and any other
            // Ctrl+Shift key gives null.
            if (event.isCtrlPressed() && event.isShiftPressed()) {
                action = KeyMatcher.matches(KeyCodes.fromNativeKeyCode(event.getKeyCode()), KeyChords.KEY_Z) ? KeyAction.REDO : action;
                return action;
            } else if (event.isCtrlPressed()) {
                // This branch reads the key through StudyScreenKt.toKeyCodeLong, unlike the
                // others. Ctrl+Insert copies.
                long key = StudyScreenKt.toKeyCodeLong(event);
                if (KeyMatcher.matches(key, KeyChords.KEY_C) || KeyMatcher.matches(key, KeyChords.INSERT)) {
                    return KeyAction.COPY;
                } else if (KeyMatcher.matches(key, KeyChords.KEY_V)) {
                    return KeyAction.PASTE;
                } else if (KeyMatcher.matches(key, KeyChords.KEY_X)) {
                    return KeyAction.CUT;
                } else if (KeyMatcher.matches(key, KeyChords.KEY_A)) {
                    return KeyAction.SELECT_ALL;
                } else if (KeyMatcher.matches(key, KeyChords.KEY_Y)) {
                    return KeyAction.REDO;
                } else {
                    return KeyMatcher.matches(key, KeyChords.KEY_Z) ? KeyAction.UNDO : action;
                }
            } else if (event.isCtrlPressed()) {
                return null;
            } else {
                if (event.isShiftPressed()) {
                    long key = KeyCodes.fromNativeKeyCode(event.getKeyCode());
                    if (KeyMatcher.matches(key, KeyChords.DIRECTION_LEFT)) {
                        return KeyAction.SELECT_LEFT_CHAR;
                    } else if (KeyMatcher.matches(key, KeyChords.DIRECTION_RIGHT)) {
                        return KeyAction.SELECT_RIGHT_CHAR;
                    } else if (KeyMatcher.matches(key, KeyChords.DIRECTION_UP)) {
                        return KeyAction.SELECT_UP;
                    } else if (KeyMatcher.matches(key, KeyChords.DIRECTION_DOWN)) {
                        return KeyAction.SELECT_DOWN;
                    } else if (KeyMatcher.matches(key, KeyChords.PAGE_UP)) {
                        return KeyAction.SELECT_PAGE_UP;
                    } else if (KeyMatcher.matches(key, KeyChords.PAGE_DOWN)) {
                        return KeyAction.SELECT_PAGE_DOWN;
                    } else if (KeyMatcher.matches(key, KeyChords.MOVE_HOME)) {
                        return KeyAction.SELECT_LINE_START;
                    } else if (KeyMatcher.matches(key, KeyChords.MOVE_END)) {
                        return KeyAction.SELECT_LINE_END;
                    } else {
                        // Shift+Insert pastes.
                        return KeyMatcher.matches(key, KeyChords.INSERT) ? KeyAction.PASTE : action;
                    }
                } else {
                    long key = KeyCodes.fromNativeKeyCode(event.getKeyCode());
                    if (KeyMatcher.matches(key, KeyChords.DIRECTION_LEFT)) {
                        return KeyAction.LEFT_CHAR;
                    } else if (KeyMatcher.matches(key, KeyChords.DIRECTION_RIGHT)) {
                        return KeyAction.RIGHT_CHAR;
                    } else if (KeyMatcher.matches(key, KeyChords.DIRECTION_UP)) {
                        return KeyAction.UP;
                    } else if (KeyMatcher.matches(key, KeyChords.DIRECTION_DOWN)) {
                        return KeyAction.DOWN;
                    } else if (KeyMatcher.matches(key, KeyChords.PAGE_UP)) {
                        return KeyAction.PAGE_UP;
                    } else if (KeyMatcher.matches(key, KeyChords.PAGE_DOWN)) {
                        return KeyAction.PAGE_DOWN;
                    } else if (KeyMatcher.matches(key, KeyChords.MOVE_HOME)) {
                        return KeyAction.LINE_START;
                    } else if (KeyMatcher.matches(key, KeyChords.MOVE_END)) {
                        return KeyAction.LINE_END;
                    } else if (!KeyMatcher.matches(key, KeyChords.ENTER) && !KeyMatcher.matches(key, KeyChords.NUMPAD_ENTER)) {
                        if (KeyMatcher.matches(key, KeyChords.BACKSPACE)) {
                            return KeyAction.DELETE_PREV_CHAR;
                        } else if (KeyMatcher.matches(key, KeyChords.DELETE)) {
                            return KeyAction.DELETE_NEXT_CHAR;
                        } else if (KeyMatcher.matches(key, KeyChords.PASTE)) {
                            return KeyAction.PASTE;
                        } else if (KeyMatcher.matches(key, KeyChords.CUT)) {
                            return KeyAction.CUT;
                        } else if (KeyMatcher.matches(key, KeyChords.COPY)) {
                            return KeyAction.COPY;
                        } else {
                            return KeyMatcher.matches(key, KeyChords.TAB) ? KeyAction.TAB : action;
                        }
                    } else {
                        return KeyAction.NEW_LINE;
                    }
                }
            }
        } else {
            KeyCommand keyAction = null;
            // Shift+Alt is checked before Alt alone, so arrows with both select rather than move.
            if (event.isShiftPressed() && event.isAltPressed()) {
                long key = KeyCodes.fromNativeKeyCode(event.getKeyCode());
                if (KeyMatcher.matches(key, KeyChords.DIRECTION_LEFT)) {
                    keyAction = KeyAction.SELECT_LINE_LEFT;
                } else if (KeyMatcher.matches(key, KeyChords.DIRECTION_RIGHT)) {
                    keyAction = KeyAction.SELECT_LINE_RIGHT;
                } else if (KeyMatcher.matches(key, KeyChords.DIRECTION_UP)) {
                    keyAction = KeyAction.SELECT_HOME;
                } else if (KeyMatcher.matches(key, KeyChords.DIRECTION_DOWN)) {
                    keyAction = KeyAction.SELECT_END;
                }
            } else if (event.isAltPressed()) {
                long key = KeyCodes.fromNativeKeyCode(event.getKeyCode());
                if (KeyMatcher.matches(key, KeyChords.DIRECTION_LEFT)) {
                    keyAction = KeyAction.LINE_LEFT;
                } else if (KeyMatcher.matches(key, KeyChords.DIRECTION_RIGHT)) {
                    keyAction = KeyAction.LINE_RIGHT;
                } else if (KeyMatcher.matches(key, KeyChords.DIRECTION_UP)) {
                    keyAction = KeyAction.HOME;
                } else if (KeyMatcher.matches(key, KeyChords.DIRECTION_DOWN)) {
                    keyAction = KeyAction.END;
                }
            }
            if (keyAction == null) {
                KeyMappingRef fallback = KeyMappings.defaultMapping;
                KeyCommand modifierAction = null;
                // Ctrl+Shift is checked before Ctrl alone, so the arrows select by word or
                // paragraph.
                if (event.isShiftPressed() && event.isCtrlPressed()) {
                    long key = KeyCodes.fromNativeKeyCode(event.getKeyCode());
                    if (KeyMatcher.matches(key, KeyChords.DIRECTION_LEFT)) {
                        modifierAction = KeyAction.SELECT_LEFT_WORD;
                    } else if (KeyMatcher.matches(key, KeyChords.DIRECTION_RIGHT)) {
                        modifierAction = KeyAction.SELECT_RIGHT_WORD;
                    } else if (KeyMatcher.matches(key, KeyChords.DIRECTION_UP)) {
                        modifierAction = KeyAction.SELECT_PREV_PARAGRAPH;
                    } else if (KeyMatcher.matches(key, KeyChords.DIRECTION_DOWN)) {
                        modifierAction = KeyAction.SELECT_NEXT_PARAGRAPH;
                    }
                } else if (event.isCtrlPressed()) {
                    long key = KeyCodes.fromNativeKeyCode(event.getKeyCode());
                    if (KeyMatcher.matches(key, KeyChords.DIRECTION_LEFT)) {
                        modifierAction = KeyAction.LEFT_WORD;
                    } else if (KeyMatcher.matches(key, KeyChords.DIRECTION_RIGHT)) {
                        modifierAction = KeyAction.RIGHT_WORD;
                    } else if (KeyMatcher.matches(key, KeyChords.DIRECTION_UP)) {
                        modifierAction = KeyAction.PREV_PARAGRAPH;
                    } else if (KeyMatcher.matches(key, KeyChords.DIRECTION_DOWN)) {
                        modifierAction = KeyAction.NEXT_PARAGRAPH;
                    } else if (KeyMatcher.matches(key, KeyChords.KEY_H)) {
                        modifierAction = KeyAction.DELETE_PREV_CHAR;
                    } else if (KeyMatcher.matches(key, KeyChords.DELETE)) {
                        modifierAction = KeyAction.DELETE_NEXT_WORD;
                    } else if (KeyMatcher.matches(key, KeyChords.BACKSPACE)) {
                        modifierAction = KeyAction.DELETE_PREV_WORD;
                    } else if (KeyMatcher.matches(key, KeyChords.BACKSLASH)) {
                        modifierAction = KeyAction.DESELECT;
                    }
                } else if (event.isShiftPressed()) {
                    long key = KeyCodes.fromNativeKeyCode(event.getKeyCode());
                    if (KeyMatcher.matches(key, KeyChords.MOVE_HOME)) {
                        modifierAction = KeyAction.SELECT_LINE_START;
                    } else if (KeyMatcher.matches(key, KeyChords.MOVE_END)) {
                        modifierAction = KeyAction.SELECT_LINE_END;
                    }
                } else if (event.isAltPressed()) {
                    long key = KeyCodes.fromNativeKeyCode(event.getKeyCode());
                    if (KeyMatcher.matches(key, KeyChords.BACKSPACE)) {
                        modifierAction = KeyAction.DELETE_FROM_LINE_START;
                    } else if (KeyMatcher.matches(key, KeyChords.DELETE)) {
                        modifierAction = KeyAction.DELETE_TO_LINE_END;
                    }
                }
                // Anything not handled here falls back to the default mapping.
                if (modifierAction == null) {
                    // The default mapping's target must be an AppUtils4, or the cast throws.
                    keyAction = ((AppUtils4) fallback.target).mapKeyEvent(event);
                } else {
                    keyAction = modifierAction;
                }
            }
            return keyAction;
        }
    }

    public void onMeasure(Layout2 p, int widthHint, int width) {

    }

    public Result getValue(String cacheKey) {
        return EmptyResult.INSTANCE;
    }

    public void onUpdate(Event event) {
    }

    public int passThroughIndex(int position) {
        return position;
    }

    public int getDefaultSize() {
        // 16 only in mode 13.
        if (this.mode != 13) {
            return 8;
        } else {
            return 16;
        }
    }

}
