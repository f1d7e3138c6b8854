package app.core;

/**
 * GUESS: the owner SwitchMapper hands to OwnerRunner (the DropdownMenu transition whose DisposableEffect
 * releases it on dispose). It is OwnerRunner's ReleasableOwner under the name SwitchMapper uses.
 */
public interface SwitchOwner extends ReleasableOwner {
}
