package app.core;

/**
 * The store captured by StoreCoroutineBlock suspend lambdas. GUESS: the first commit only carries it
 * into each copy of the lambda and reads no member of it.
 */
public class StoreHolder {
}
