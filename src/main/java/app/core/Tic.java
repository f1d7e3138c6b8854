package app.core;

/** A no-argument callback whose body is run() (StateTask): an Action under that name. */
public interface Tic extends Action {
    Object run();

    @Override
    default Object a() {
        return run();
    }
}
