/*
 * Adapts two-argument callbacks to a one-argument Function1, with kind choosing how the pair is
 * read. The four cases are chapter-recognition progress text, a single picked document, several
 * picked files and a drag amount. Picked content URIs are copied through FilePicker.copyUriToFile.
 * The callback receives a string, a path, null, a list of paths or a Float, and every path returns
 * Unit.
 */
package app.core;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PickerResultCallback implements Function2 {
    public final int kind;
    public final Function1 callback;

    public PickerResultCallback(Function1 function1, int i) {
        this.kind = 4;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // current is zero-based, so the shown number is current+1 capped at total. Current
                // 2 of 5 shows 3, and current 5 of 5 still shows 5.
                int current = ((Integer) obj).intValue();
                int total = ((Integer) obj2).intValue();
                String progress = TextFormat.fraction(Math.min(current + 1, total), total,
                        "\u6b63\u5728\u8bc6\u522b\u7ae0\u8282\uff08", "/", "");
                this.callback.invoke(progress);
                break;
            case 1:
                int resultCode = ((Integer) obj).intValue();
                Intent intent = (Intent) obj2;
                Function1 function1 = this.callback;
                // -1 is Activity.RESULT_OK. A cancel, a null intent or an intent without a data
                // URI all report null.
                if (resultCode != -1) {
                    function1.invoke(null);
                } else if (intent != null) {
                    Uri data = intent.getData();
                    if (data != null) {
                        function1.invoke(FilePicker.copyUriToFile(data, "doc"));
                    } else {
                        function1.invoke(null);
                    }
                } else {
                    function1.invoke(null);
                }
                break;
            case 2:
                int resultCode2 = ((Integer) obj).intValue();
                Intent intent2 = (Intent) obj2;
                Function1 function12 = this.callback;
                if (resultCode2 == -1 && intent2 != null) {
                    // Collects the single data URI and every clip item, since a picker may fill
                    // either or both. The merged list goes through CollectionJoins.distinct and
                    // then CollectionJoins.take with a limit of 10 before copying. Any copy that
                    // returns null is left out of the result.
                    ArrayList arrayList = new ArrayList();
                    Uri data2 = intent2.getData();
                    if (data2 != null) {
                        arrayList.add(data2);
                    }
                    ClipData clipData = intent2.getClipData();
                    if (clipData != null) {
                        int itemCount = clipData.getItemCount();
                        for (int i = 0; i < itemCount; i++) {
                            Uri uri = clipData.getItemAt(i).getUri();
                            Intrinsics.checkNotNullExpressionValue(uri, "getUri(...)");
                            arrayList.add(uri);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = CollectionJoins.take(CollectionJoins.distinct(arrayList), 10).iterator();
                    while (it.hasNext()) {
                        String path = FilePicker.copyUriToFile((Uri) it.next(), "picked");
                        if (path != null) {
                            arrayList2.add(path);
                        }
                    }
                    function12.invoke(arrayList2);
                } else {
                    // A cancelled result or a missing intent reports an empty list rather than
                    // null.
                    function12.invoke(EmptyList.INSTANCE);
                }
                break;
            case 3:
                PointerInputChange dragScope = (PointerInputChange) obj;
                Float f = (Float) obj2;
                f.floatValue();
                // The pointer change is only null-checked; just the Float reaches the callback.
                Intrinsics.checkNotNullParameter(dragScope, "<unused var>");
                this.callback.invoke(f);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind from its second argument; the byte only tells this constructor apart from the
     * two-argument one.
     */
    public PickerResultCallback(Function1 function1, int i, byte b) {
        this.kind = i;
        this.callback = function1;
    }
}
