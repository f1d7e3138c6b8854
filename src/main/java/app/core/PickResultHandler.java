/*
 * Handles a picker result in one of three ways chosen by kind, feeding picked files into
 * StudyScreenKt.addUploadedPages together with the study plan and the five states it carries. Kind
 * 0 takes a boolean: true starts a photo capture whose result comes back to a new handler of kind
 * 2, and false shows a fixed toast. Kind 1 takes a list of files. Kind 2 takes a single string
 * that may be null.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class PickResultHandler implements Function1 {
    public final StudyPlan context;
    public final MutableState freeform;
    public final MutableState fillText;
    public final MutableState 填空;
    public final MutableState conent;
    public final MutableState img;
    public final int kind;

    public PickResultHandler(StudyPlan context, MutableState conent,
                             MutableState img, MutableState freeform,
                             MutableState fillText, MutableState 填空,
                             int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                AppContext a = AppContext.instance;
                this.context = context;
                this.conent = conent;
                this.img = img;
                this.freeform = freeform;
                this.fillText = fillText;
                this.填空 = 填空;
                return;
        }
    }

    @Override
    public final Object invoke(Object picked) {
        int i = this.kind;
        Unit objectNull = Unit.INSTANCE;
        switch (i) {
            case 0: {
                AppContext a = AppContext.instance;
                if ((Boolean) picked) {
                    // Kind 2 is the single-file path, so a captured result reuses the same add
                    // logic as a multi-file pick by way of a one-element list.
                    FilePicker.takePhoto(new PickResultHandler(
                            this.context, this.conent, this.img,
                            this.freeform, this.fillText, this.填空, 2));
                } else {
                    Toaster2.showToast("\u62cd\u7167\u9700\u8981\u76f8\u673a\u6743\u9650");
                }
                return objectNull;
            }
            case 1: {
                AppContext a = AppContext.instance;
                List files = (List) picked;
                NullChecks.checkParameter("picked", files);
                StudyScreenKt.addUploadedPages(this.context, this.conent, this.img,
                        this.freeform, this.fillText, this.填空, files);
                return objectNull;
            }
            default: {
                AppContext a = AppContext.instance;
                String file = (String) picked;
                // A null value is ignored and leaves the pages unchanged. Otherwise the value is
                // wrapped as a one-element list, so "a.jpg" becomes ["a.jpg"].
                if (file != null) {
                    List files = ListBuilders.listOf(file);
                    StudyScreenKt.addUploadedPages(this.context, this.conent, this.img,
                            this.freeform, this.fillText, this.填空, files);
                }
                return objectNull;
            }
        }
    }
}
