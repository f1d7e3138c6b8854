/*
 * A jz3 element whose two constructor ints depend on its fj2 kind, with equality and hash taken
 * from that kind alone.
 */
package app.core;

public final class SpacingItem extends jz3 {
    public final fj2 spaceKind;

    public SpacingItem(fj2 spaceKind) {
        // ZERO passes 2 then null, SPACE passes 1 then 2, and any other kind passes 1 then null.
        super(hs3.a, spaceKind == fj2.ZERO ? 2 : 1, spaceKind == fj2.SPACE ? 2 : null);
        this.spaceKind = spaceKind;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof SpacingItem) && this.spaceKind == ((SpacingItem) obj).spaceKind;
    }

    public final int hashCode() {
        return this.spaceKind.hashCode();
    }
}
