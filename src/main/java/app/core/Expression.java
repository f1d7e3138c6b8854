/*
 * Groups a list of Number operands with one operator. getOperand casts the element at the given
 * index, so a non-Number element throws ClassCastException and an index outside the list throws
 * IndexOutOfBoundsException.
 */
package app.core;

import java.util.ArrayList;

public final class Expression {
    public ArrayList operands;
    public Operator operator;

    public final boolean hasOperands() {
        return !this.operands.isEmpty();
    }

    public final Number getOperand(int i) {
        return (Number) this.operands.get(i);
    }

    @Override
    public final String toString() {
        return Expression.class.getName() + "[operands=" + this.operands + ", operator=" + this.operator + "]";
    }
}
