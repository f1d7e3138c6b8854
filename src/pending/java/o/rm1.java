package o;

public final class rm1 implements m03 {
    public mh3 c;
    public final u21 a;
    public final ya0 b;

    public rm1(jc0 context, u21 a) {
        this.a = a;
        b = kk1.g(context);
    }

    // Starts the block, cancelling a job that is still running.
    @Override
    public final void b() {
        ei1 job = this.c;
        if (job != null) {
            job.f(v84.b("Old job was still running!", null));
        }
        u21 block = this.a;
        this.c = q8.K(b, null, block, 3);
    }

    @Override
    public final void c() {
        ei1 job = this.c;
        if (job != null) {
            job.A(new y01(1));
        }
        this.c = null;
    }

    @Override
    public final void d() {
        ei1 job = this.c;
        if (job != null) {
            job.A(new y01(1));
        }
        this.c = null;
    }
}
