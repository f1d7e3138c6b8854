/*
 * One shared BottomSheetBase subclass, reached through INSTANCE, that adds no members of its own.
 */
package app.core;

public final class EmptyBottomSheet extends BottomSheetBase {
    public static final EmptyBottomSheet INSTANCE = new EmptyBottomSheet();
}
