/*
 * Packs many small callbacks into one Action class. $arity picks a branch, and $a and $b hold that
 * branch's two captured values, which are cast to the types the branch expects. Most branches
 * forward one value to a Function1 or write a Compose MutableState, then return Unit. Cases 4, 11,
 * 12 and the default instead return a computed value: an enum descriptor, a match result, the
 * result of SerialDescriptorsKt.build, and a URL path. Both invoke and a run the same switch.
 */
package app.core;

import kotlinx.serialization.SealedClassSerializer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchAction implements Action {
    /**
     * Branch selector. Values 0 to 17 have their own cases; any other value falls to the URL-path
     * default.
     */
    public final int $arity;
    public final Object $a;
    public final Object $b;

    public DispatchAction(Object a, int arity, Object b) {
        $arity = arity;
        $a = a;
        $b = b;
    }

    // Runs the action selected by $arity.
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch ($arity) {
            case 0: {
                QuestionItem item = (QuestionItem) $a;
                MutableState state = (MutableState) $b;
                Set value = (Set) state.getValue();
                String id = item.id;
                // Toggles the item's id in the set held by the state and writes a new set back.
                // For example, {"q1","q2"} with id "q1" becomes {"q2"}, and {} with id "q1"
                // becomes {"q1"}.
                state.setValue(value.contains(id) ? SetUtils.minus((Set) state.getValue(), id) : SetUtils.plus((Set) state.getValue(), id));
                return unit;
            }
            case 1: {
                BinaryAction callback = (BinaryAction) $b;
                QuestionItem item = (QuestionItem) $a;
                // Reports the item's id with the opposite of its current checked flag, so checked
                // true is sent as (id, false); the item itself is left unchanged.
                callback.invoke(item.id, !item.checked);
                return unit;
            }
            case 2:
                ((Function1) $b).invoke((QuestionItem) $a);
                return unit;
            case 3: {
                BookItem book = (BookItem) $a;
                Function1 function = (Function1) $b;
                // A null book skips the call, but the branch still returns Unit.
                if (book != null) {
                    function.invoke(book);
                }
                return unit;
            }
            case 4: {
                PracticeQuestion question = (PracticeQuestion) $a;
                String name = (String) $b;
                Enum[] values = question.values;
                // The descriptor is sized by the constant count, and each constant's name is added
                // in declaration order with the flag false.
                GeneratedDescriptor descriptor = new EnumTypeDescriptor(name, values.length);
                for (Enum e : values) {
                    descriptor.addElement(e.name(), false);
                }
                return descriptor;
            }
            case 5: {
                String text = (String) $a;
                MutableState state = (MutableState) $b;
                // Writes a new list built by ListUtils.listWith from the text and the current
                // list, so observers of the state see a changed value.
                state.setValue(ListUtils.listWith(text, (List) state.getValue()));
                return unit;
            }
            case 6: {
                IntState counter = (IntState) $a;
                Action action = (Action) $b;
                // The counter is reset before the action runs, so the action already sees 0.
                counter.set(0);
                action.invoke();
                return unit;
            }
            case 7:
                ((Function1) $a).invoke((SelectedItem) $b);
                return unit;
            case 8:
                ((Function1) $a).invoke((PracticeSet) $b);
                return unit;
            case 9: {
                String key = (String) $a;
                String content = (String) $b;
                LinkedHashMap cache = ReadingSettings.contentCache;
                Intrinsics.checkNotNullParameter(content, "contentKey");
                // Stores the content under key in the shared static cache, replacing any earlier
                // content for the same key.
                ReadingSettings.contentCache.put(key, content);
                return unit;
            }
            case 10: {
                Integer value = (Integer) $a;
                Function1 function = (Function1) $b;
                if (value != null) {
                    function.invoke(value);
                }
                return unit;
            }
            case 11:
                // Returns the match result itself rather than Unit.
                return ((ChapterPattern) $a).matches((CharSequence) $b);
            case 12:
                return SerialDescriptorsKt.build((String) $a, DescriptorKinds.sealedKind, new TypeDescriptor[0], new SealedDescriptorBuilder((SealedClassSerializer) $b, 0));
            case 13:
                ((Function1) $a).invoke((BookType) $b);
                return unit;
            case 14:
                ((Function1) $a).invoke(String.valueOf(((PlanItem) $b).id));
                return unit;
            case 15:
                ((Function1) $a).invoke((Destination) $b);
                return unit;
            case 16:
                ((Function1) $a).invoke((PendingFile) $b);
                return unit;
            case 17:
                ((Function1) $a).invoke((MarkerType) $b);
                return unit;
            default: {
                ArrayList list = (ArrayList) $a;
                UrlParts parts = (UrlParts) $b;
                String url = parts.url;
                // An empty list returns "" without looking at the URL. A URL with no '/' after the
                // prefix also returns "".
                if (!list.isEmpty()) {
                    // the path starts after the "scheme://" prefix
                    int start = StringUtils.indexOf(url, '/', parts.protocol.name.length() + 3, 4);
                    if (start != -1) {
                        int end = StringUtils.indexOfAny(url, new char[]{'?', '#'}, start, false);
                        String path;
                        if (end == -1) {
                            path = url.substring(start);
                            Intrinsics.checkNotNullExpressionValue(path, "substring(...)");
                            return path;
                        }
                        path = url.substring(start, end);
                        Intrinsics.checkNotNullExpressionValue(path, "substring(...)");
                        return path;
                    }
                }

                return "";
            }
        }
    }

    /**
     * Stores item as $a and callback as $b, the same slots the first constructor fills from its a
     * and b parameters.
     */
    public DispatchAction(BoundCallback callback, QuestionItem item, int arity) {
        $arity = arity;
        this.$a = item;
        this.$b = callback;
    }

    @Override
    public final Object a() {
        return invoke();
    }
}
