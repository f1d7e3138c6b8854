package app.core;

/** okhttp's SocketAdapter (android platform; not in the JVM okhttp jar): nothing of it is called here. */
public interface pg3 {
}
