/*
 * Routes the results of launched requests back to the fragment that asked for them. Each call
 * takes the oldest pending entry from the manager's C queue, finds the target fragment from the
 * entry's who string, and delivers the result with the stored request code. If the entry or the
 * fragment is missing, the result is dropped. Type 0 handles permission results; any other type
 * handles activity results.
 */
package app.core;

import java.util.ArrayList;
import java.util.Map;

public final class FragmentResultDispatcher implements ValueCallback {
    public final int type;
    public final androidx.fragment.app.t fragment;

    public FragmentResultDispatcher(androidx.fragment.app.t tVar, int i) {
        this.type = i;
        this.fragment = tVar;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                Map map = (Map) obj;
                // keySet and values of the same map iterate in the same order, so names and
                // results line up by index.
                String[] strArr = (String[]) map.keySet().toArray(new String[0]);
                ArrayList arrayList = new ArrayList(map.values());
                int[] iArr = new int[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    // true becomes 0, PERMISSION_GRANTED, and false becomes -1, PERMISSION_DENIED.
                    iArr[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
                }
                androidx.fragment.app.t manager = this.fragment;
                // Results are matched to requests in launch order: pollFirst takes the oldest
                // entry, or gives null when none is pending.
                LabelEntry entry = (LabelEntry) manager.C.pollFirst();
                if (entry != null) {
                    String who = entry.a;
                    int requestCode = entry.b;
                    androidx.fragment.app.l target = manager.c.c(who);
                    if (target != null) {
                        target.onRequestPermissionsResult(requestCode, strArr, iArr);
                    }
                }
                break;
            }
            case 1: {
                IntentHolder intentHolder = (IntentHolder) obj;
                androidx.fragment.app.t manager = this.fragment;
                LabelEntry entry = (LabelEntry) manager.C.pollFirst();
                if (entry != null) {
                    String who = entry.a;
                    int requestCode = entry.b;
                    androidx.fragment.app.l target = manager.c.c(who);
                    if (target != null) {
                        target.onActivityResult(requestCode, intentHolder.a, intentHolder.b);
                    }
                }
                break;
            }
            // Behaves exactly like case 1.
            default: {
                IntentHolder intentHolder = (IntentHolder) obj;
                androidx.fragment.app.t manager = this.fragment;
                LabelEntry entry = (LabelEntry) manager.C.pollFirst();
                if (entry != null) {
                    String who = entry.a;
                    int requestCode = entry.b;
                    androidx.fragment.app.l target = manager.c.c(who);
                    if (target != null) {
                        target.onActivityResult(requestCode, intentHolder.a, intentHolder.b);
                    }
                }
                break;
            }
        }
    }
}
