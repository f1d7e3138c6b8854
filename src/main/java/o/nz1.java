/*
 * Holds a fixed table of long constants, each computed once at class initialization by passing an
 * integer to mq.p. The class is abstract and has no instance members, so the values are read only
 * through the static fields. Field order does not follow the argument values, so refer to a
 * constant by its field name rather than its position.
 */
package o;

public abstract class nz1 {
    public static final long a = mq.p(29);
    public static final long b = mq.p(31);
    public static final long c = mq.p(36);
    public static final long d = mq.p(50);
    public static final long e = mq.p(53);
    public static final long f = mq.p(52);
    public static final long g = mq.p(54);
    public static final long h = mq.p(73);
    public static final long i = mq.p(21);
    public static final long j = mq.p(22);
    public static final long k = mq.p(19);
    public static final long l = mq.p(20);
    public static final long m = mq.p(92);
    public static final long n = mq.p(93);
    public static final long o = mq.p(122);
    public static final long p = mq.p(123);
    public static final long q = mq.p(124);
    public static final long r = mq.p(66);
    public static final long s = mq.p(160);
    public static final long t = mq.p(67);
    public static final long u = mq.p(112);
    public static final long v = mq.p(279);
    public static final long w = mq.p(277);
    public static final long x = mq.p(278);
    public static final long y = mq.p(61);
}
