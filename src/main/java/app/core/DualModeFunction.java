/*
 * Wraps one of two composable calls as a Function2 taking a Composer and an Integer. Id 0 draws
 * AppUtils3.BulletText and id 1 draws SpeechPlayerUiKt.indexLabel, both from the title, the
 * enabled flag and two ints.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualModeFunction implements Function2 {
    public final int $r8$classId;
    public final int code;
    public final int index;
    public final boolean enabled;
    public final String title;

    /**
     * The two constructors differ only in parameter order. (int, String, boolean, int) selects id
     * 1, and (String, boolean, int, int) selects id 0.
     */
    public DualModeFunction(int i, String str, boolean z, int i2) {
        this.$r8$classId = 1;
        this.index = i;
        this.title = str;
        this.enabled = z;
        this.code = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer popupHolder = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // spreadBits gets its int with bit 1 forced on, so 4 becomes 5. Id 0 applies this
                // to index and id 1 to code.
                AppUtils3.BulletText(AppUiHelpers.spreadBits(this.index | 1), this.code, this.title, popupHolder, this.enabled);
                return Unit.INSTANCE;
            default:
                num.intValue();
                SpeechPlayerUiKt.indexLabel(this.index, AppUiHelpers.spreadBits(this.code | 1), this.title, popupHolder, this.enabled);
                return Unit.INSTANCE;
        }
    }

    public DualModeFunction(String str, boolean z, int i, int i2) {
        this.$r8$classId = 0;
        this.title = str;
        this.enabled = z;
        this.index = i;
        this.code = i2;
    }
}
