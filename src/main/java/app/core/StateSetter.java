/*
 * A single-argument callback whose kind decides what it does with the one MutableState it holds.
 * Kind 10 reads rather than writes: it returns an element of a stored list. Kind 14 moves the app
 * mode away from its current value and saves it. Kind 18 rebuilds a stored set of marker types and
 * saves it. Kinds 20 and 21 derive a width or a centre point from layout coordinates, and kind 26
 * draws behind content using a stored point. Writes to the state happen on whatever thread calls
 * invoke.
 */
package app.core;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.foundation.lazy.LazyListScope;

/**
 * The kind picks the branch. Most branches store the argument in state and return Unit.a; any kind
 * outside 0 to 28 falls into the last branch.
 * Kind 28 (a LazyColumn's items) is parked in src/pending/parked/StateSetter.kind28.java.txt:
 * nothing builds it, and its item provider and renderer are not in the first commit.
 */
public final class StateSetter implements Function1 {
    /**
     * kind is fixed at construction, so one instance always runs the same branch of invoke against
     * the same state.
     */
    public final int kind;
    public final MutableState state;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // checkNotNullParameter throws on a null argument before state changes. Kinds 1
                // and 3 skip the check and store whatever string arrives, null included.
                Intrinsics.checkNotNullParameter(str, "it");
                this.state.setValue(str);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 2:
                // Unboxing makes a null Float throw here, so the float kinds require a value; the
                // same holds for the Boolean kinds 9 and 15.
                float floatValue = ((Float) obj).floatValue();
                this.state.setValue(Float.valueOf(floatValue));
                return Unit.INSTANCE;
            case 3:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 4:
                float floatValue2 = ((Float) obj).floatValue();
                this.state.setValue(Float.valueOf(floatValue2));
                return Unit.INSTANCE;
            case 5:
                Chapter chapter = (Chapter) obj;
                Intrinsics.checkNotNullParameter(chapter, "chapter");
                this.state.setValue(chapter);
                return Unit.INSTANCE;
            case 6:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                this.state.setValue(str2);
                return Unit.INSTANCE;
            case 7:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                this.state.setValue(str3);
                return Unit.INSTANCE;
            case 8:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "it");
                this.state.setValue(str4);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 10:
                int intValue = ((Integer) obj).intValue();
                // Returns the element at the given index of the list held in state, not Unit; an
                // index outside the list throws.
                return ((List) this.state.getValue()).get(intValue);
            case 11:
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter(str5, "it");
                this.state.setValue(str5);
                return Unit.INSTANCE;
            case 12:
                String str6 = (String) obj;
                Intrinsics.checkNotNullParameter(str6, "it");
                this.state.setValue(str6);
                return Unit.INSTANCE;
            case 13:
                TextFieldValue bookSettings = (TextFieldValue) obj;
                Intrinsics.checkNotNullParameter(bookSettings, "it");
                this.state.setValue(bookSettings);
                return Unit.INSTANCE;
            case 14:
                // switch between study and toolbox mode and persist the choice
                Scope scope = (Scope) obj;
                Intrinsics.checkNotNullParameter(scope, "target");
                MutableState mutableState = this.state;
                // When target already equals the current mode nothing is written, so repeating a
                // choice leaves both prefs and state alone.
                if (((Scope) mutableState.getValue()) != scope) {
                    Scope scope2 = (Scope) mutableState.getValue();
                    Intrinsics.checkNotNullParameter(scope2, "current");
                    Scope scope3 = Scope.STUDY;
                    // The new mode comes from the current one, not from target: STUDY turns into
                    // TOOLBOX and any other value turns into STUDY.
                    if (scope2 == scope3) {
                        scope3 = Scope.TOOLBOX;
                    }
                    // The mode is saved by enum name under current_mode in the app_mode prefs, and
                    // only then is the state updated.
                    PrefsEditor prefsEditor = (PrefsEditor) AppContext.prefs("app_mode").edit();
                    prefsEditor.putString("current_mode", scope3.name());
                    prefsEditor.apply();
                    mutableState.setValue(scope3);
                }
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 16:
                StudyScreenKt.setCountValue(this.state, (Integer) obj);
                return Unit.INSTANCE;
            case 17:
                String str7 = (String) obj;
                Intrinsics.checkNotNullParameter(str7, "it");
                this.state.setValue(str7);
                return Unit.INSTANCE;
            case 18:
                // toggle the marker type and persist the selection
                AppContext appContext = AppContext.INSTANCE;
                MarkerType markerType = (MarkerType) obj;
                Intrinsics.checkNotNullParameter(markerType, "type");
                MutableState mutableState2 = this.state;
                // Whether markerType is already in the set decides whether SetOps.h0 or SetOps.j0
                // builds the next set, which then replaces the state.
                Set set = ((Set) mutableState2.getValue()).contains(markerType) ? SetOps.h0((Set) mutableState2.getValue(), markerType) : SetOps.j0((Set) mutableState2.getValue(), markerType);
                mutableState2.setValue(set);
                // The whole resulting set, not only the changed type, is written under markers in
                // quiz_settings. It is stored as one string built with "," as separator.
                String strD0 = CollectionJoins.D0(set, ",", null, null, new DispatchLambda(19), 30);
                PrefsEditor prefsEditor2 = (PrefsEditor) AppContext.prefs("quiz_settings").edit();
                prefsEditor2.putString("markers", strD0);
                prefsEditor2.apply();
                return Unit.INSTANCE;
            case 19:
                PagePosition pagePosition = (PagePosition) obj;
                Intrinsics.checkNotNullParameter(pagePosition, "it");
                this.state.setValue(pagePosition);
                return Unit.INSTANCE;
            case 20:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(layoutCoordinates, "it");
                // Keeps only the high 32 bits of the packed size as a float, so an element 120
                // wide stores 120.0f.
                this.state.setValue(Float.valueOf((float) ((int) (LayoutCoords.size(layoutCoordinates) >> 32))));
                return Unit.INSTANCE;
            case 21:
                LayoutCoordinates layoutCoordinates2 = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(layoutCoordinates2, "coords");
                // Mapping offset 0 to the root gives the top-left corner as two float bit
                // patterns, x in the high half of jJ and y in the low half.
                long jJ = LayoutCoords.localToRoot(layoutCoordinates2, 0L);
                float fIntBitsToFloat = Float.intBitsToFloat((int) (jJ >> 32));
                float f = (((int) (LayoutCoords.size(layoutCoordinates2) >> 32)) / 2.0f) + fIntBitsToFloat;
                float fIntBitsToFloat2 = Float.intBitsToFloat((int) (jJ & 4294967295L));
                float f2 = (((int) (LayoutCoords.size(layoutCoordinates2) & 4294967295L)) / 2.0f) + fIntBitsToFloat2;
                // Half the size is added on each axis: an element 100 by 40 at (10, 20) stores the
                // centre (60, 40). The centre is packed back as float bits, with x high and y low.
                this.state.setValue(new Hashing((((long) Float.floatToRawIntBits(f)) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L)));
                return Unit.INSTANCE;
            case 22:
                PagePosition pagePosition2 = (PagePosition) obj;
                Intrinsics.checkNotNullParameter(pagePosition2, "it");
                this.state.setValue(pagePosition2);
                return Unit.INSTANCE;
            case 23:
                // Kinds 16, 23 and 24 pass the Integer to StudyScreenKt.setCountValue as it came,
                // null included.
                StudyScreenKt.setCountValue(this.state, (Integer) obj);
                return Unit.INSTANCE;
            case 24:
                StudyScreenKt.setCountValue(this.state, (Integer) obj);
                return Unit.INSTANCE;
            case 25:
                Chapter chapter2 = (Chapter) obj;
                Intrinsics.checkNotNullParameter(chapter2, "chapter");
                this.state.setValue(chapter2);
                return Unit.INSTANCE;
            case 26:
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
                Hashing hashing = (Hashing) this.state.getValue();
                // With no point in state this callback draws nothing; field a holds the packed
                // point.
                if (hashing != null) {
                    long j = hashing.a;
                    float fX = drawScope.x(96);
                    // The packed point j and the value fX are used to build the three colour stops
                    // at 0, 0.45 and 1 through fromPairs. Both values are then passed again as
                    // arguments to g.
                    drawScope.g(SharedHelper.fromPairs(new ChunkPair[]{new ChunkPair(Float.valueOf(0.0f), new Color(Color.c(0.34f, Color.c))), new ChunkPair(Float.valueOf(0.45f), new Color(Color.c(0.16f, ya4.e(4292210658L)))), new ChunkPair(Float.valueOf(1.0f), new Color(Color.f))}, j, fX), fX, j);
                }
                return Unit.INSTANCE;
            case 27:
                PlanData planData = (PlanData) obj;
                Intrinsics.checkNotNullParameter(planData, "it");
                this.state.setValue(planData);
                return Unit.INSTANCE;
            // The cast makes any other argument type throw ClassCastException, as in the other
            // casting branches.
            default:
                SelectedItem selectedItem = (SelectedItem) obj;
                Intrinsics.checkNotNullParameter(selectedItem, "it");
                this.state.setValue(selectedItem);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds a setter for any kind; the kind numbers are those of the switch in invoke.
     */
    public /* synthetic */ StateSetter(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    public StateSetter(MutableState mutableState) {
        // Always kind 18, so instances from this constructor run the marker branch.
        this.kind = 18;
        AppContext appContext = AppContext.INSTANCE;
        this.state = mutableState;
    }
}
