package app.core;

/** GUESS: the action an ActionCallback reports on; no member of it is called. */
public class KsAction {
}
