package app.core;

/** kotlin.Pair read through public fields, under the name ValuePair (see LabelPair). */
public class ValuePair extends LabelPair {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
