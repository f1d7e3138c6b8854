package app.core;

/**
 * Marker type that adds no members to BaseNode.
 */
public interface RenderableSpec extends BaseNode {}
