package app.core;

/**
 * Has eight abstract methods and no defaults, so implementations must supply all of them.
 */
public interface ap2 {
    void a(zp3 skiaScope, jb2 glassNode, pq3 bookNodeChild, nz2 paragraphStyle, uz2 showBookNode, uz2 partialGesturesInProgress);

    void b();

    void c(uz2 rect);

    void d(zp3 bookGlowEffectNode, zp3 canvasScope);

    void e(zp3 bookGlowDrawScope, yc1 drawerState, gf canvas, sb0 bookPainter);

    void f();

    void g();

    void h();
}
