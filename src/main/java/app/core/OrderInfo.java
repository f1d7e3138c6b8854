package app.core;

/**
 * The order StateToggleAction hands to UiParts.orderCard / orderStatus. GUESS: no caller reads a
 * member, so nothing is known of its content.
 */
public class OrderInfo {
}
