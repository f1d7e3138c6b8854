package app.core;

/** The enum serializer DispatchAction case 4 builds a descriptor for: its enum constants. */
public final class PracticeQuestion {
    public final Enum[] values;

    public PracticeQuestion(Enum[] values) {
        this.values = values;
    }
}
