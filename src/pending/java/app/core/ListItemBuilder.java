package app.core;

/**
 * Adds parts in a fixed order: leading, then the optional part if set, then content, then
 * trailing.
 */
public final class ListItemBuilder extends PartBuilder {
    public LeadingPart leading;
    public Part optional;
    public Part content;
    public TrailingPart trailing;

    @Override
    public final BuiltPart buildNode() {
        PartList parts = new PartList(4);
        parts.add(leading);
        Part optional = this.optional;
        // the optional part is only added when present, wrapped first
        if (optional != null) {
            parts.add(new PartWrapper(false, 0, optional, 1));
        }
        parts.add(content);
        parts.add(trailing);
        PartGroup group = new PartGroup(parts, 0);
        group.limit = -1;
        return group;
    }
}
