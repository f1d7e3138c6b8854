package app.core;

/** A holder whose a is the value's producer (an Action). */
public class gv2 {
    public Object a;
}
