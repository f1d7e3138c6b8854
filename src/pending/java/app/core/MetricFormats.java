/*
 * Builds a fixed table of format constants in one static initializer and offers a converter helper
 * that falls back to Boolean.FALSE. Each constant pairs a source value with a target value. The
 * helper runs independently of the table.
 */
package app.core;

import app.core.fv;
import app.core.h53;
import app.core.i53;
import app.core.j53;
import app.core.k53;
import app.core.l53;
import app.core.m43;
import app.core.of2;
import app.core.yf2;

public abstract class MetricFormats {
    public static final fv alpha;
    public static final fv beta;
    public static final fv gamma;
    public static final fv delta;
    public static final fv epsilon;
    public static final fv zeta;
    public static final fv eta;
    public static final fv theta;
    public static final fv iota;
    public static final fv kappa;
    public static final fv lambda;
    public static final fv mu;
    public static final fv nu;
    public static final fv xi;
    public static final fv omicron;
    public static final fv pi;
    public static final fv rho;
    public static final j53 sigma;
    public static final j53 tau;
    public static final j53 upsilon;
    public static final fv phi;
    public static final fv chi;
    public static final fv psi;

    static {
        // Twenty fv constants pair a source and a target around the same value 14. Delta alone
        // takes its source from l53 rather than of2.
        of2 firstSource = of2.j;
        yf2 firstTarget = yf2.y;
        fv baseFormat = i53.a;
        alpha = new fv(firstSource, 14, firstTarget);
        beta = new fv(of2.k, 14, yf2.z);
        gamma = new fv(of2.l, 14, yf2.A);
        delta = new fv(l53.b, 14, k53.j);
        epsilon = new fv(of2.L, 14, k53.i);
        zeta = new fv(of2.y, 14, yf2.G);
        eta = new fv(of2.s, 14, yf2.C);
        theta = new fv(of2.C, 14, yf2.K);
        iota = new fv(of2.E, 14, k53.b);
        kappa = new fv(of2.I, 14, k53.f);
        lambda = new fv(of2.F, 14, k53.c);
        mu = new fv(of2.G, 14, k53.d);
        nu = new fv(of2.H, 14, k53.e);
        xi = new fv(of2.w, 14, yf2.E);
        omicron = new fv(of2.o_3, 14, yf2.B);
        pi = new fv(of2.J, 14, k53.g);
        rho = new fv(of2.D, 14, yf2.L);
        // The three j53 constants take only a source and a target, with no 14 between them.
        sigma = new j53(of2.u, yf2.D);
        tau = new j53(of2.K, k53.h);
        upsilon = new j53(of2.B, yf2.J);
        phi = new fv(of2.z, 14, yf2.H);
        chi = new fv(of2.A, 14, yf2.I);
        psi = new fv(of2.x, 14, yf2.F);
    }

    /**
     * Returns the converter's result for a non-null value. A null value skips the converter, and a
     * null result also becomes Boolean.FALSE, so this method never returns null. For example, a
     * value whose conversion yields null still gives FALSE.
     */
    public static final Object convertOrFalse(Object value, h53 converter, m43 context) {
        if (value != null) {
            Object converted = converter.d(context, value);
            if (converted != null) {
                return converted;
            }
        }
        return Boolean.FALSE;
    }
}
