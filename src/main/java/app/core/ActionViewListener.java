/*
 * Callback contract for an action view being expanded or collapsed.
 */
package app.core;

public interface ActionViewListener {
    void onActionViewCollapsed();

    void onActionViewExpanded();
}
