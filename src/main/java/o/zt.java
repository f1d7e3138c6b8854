package o;

/** GUESS: the byte string lr1.h takes (a protobuf ByteString copy); lr1 names only the type. */
public abstract class zt {
}
