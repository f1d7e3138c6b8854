package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;

// Callback and composable bodies; variant selects which one invoke runs.
public final class ComposeBlock implements Callback2 {

    /**
     * Selects the branch in invoke. The constructors fix the value: 0 is (String, String, state),
     * 1 is (Book, List, state), 2 is (Book, state, state), 5 is three states, 9 is (QuestionType,
     * label, state). Other values need the general constructors.
     */
    public final int variant;

    public final Object first;

    public final Object second;
    public final Object third;

    public ComposeBlock(int tag, int variant, Object first, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The parameter order is (first, third, second). A caller passing two states must pass the one
     * for the third field before the one for the second.
     */
    public ComposeBlock(Object first, MutableState third, MutableState second, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    public ComposeBlock(String str, String str2, MutableState mutableState) {
        this.variant = 0;
        AppContext context = AppContext.instance;
        this.first = str;
        this.second = str2;
        this.third = mutableState;
    }

    /**
     * The first argument goes to third, the second to first and the third to second. Case 5 reads
     * them back in that order (third, first, second), so the action sees them in the order they
     * were passed.
     */
    public ComposeBlock(MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.variant = 5;
        this.third = mutableState;
        this.first = mutableState2;
        this.second = mutableState3;
    }

    public ComposeBlock(Book book, MutableState mutableState, MutableState mutableState2) {
        this.variant = 2;
        AppContext context = AppContext.instance;
        this.first = book;
        this.third = mutableState;
        this.second = mutableState2;
    }

    /**
     * The question type is stored in second and the label in first, the reverse of the parameter
     * order.
     */
    public ComposeBlock(QuestionType questionType, String str, MutableState mutableState) {
        this.variant = 9;
        this.second = questionType;
        this.first = str;
        this.third = mutableState;
    }

    public ComposeBlock(Book book, List list, MutableState mutableState) {
        this.variant = 1;
        AppContext context = AppContext.instance;
        this.first = book;
        this.second = list;
        this.third = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This sentinel is what rememberedValue returns when nothing is remembered yet. Comparing
        // against it makes each remembered object be created only once.
        Object obj3 = Composer.Companion.getEmpty();
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        switch (this.variant) {
            case 6: {
                // obj2 is not used here. The child gets its changed flags recomputed from a fixed
                // value.
                ArrayList arrayList = (ArrayList) obj6;
                Function1 function1 = (Function1) obj5;
                Action action = (Action) obj4;
                QuizComposables.OptionList(arrayList, function1, action, (Composer) obj, AppUiHelpers.updateChangedFlags(385));
                return unit;
            }
            // The other variants have no constructor call anywhere in the build: they are parked,
            // unchanged, in src/pending/parked/ComposeBlock.variants.java.txt.
            default:
                throw new UnsupportedOperationException("ComposeBlock variant " + this.variant);
        }
    }
}
