package app.core;

/** GUESS: the owner of the nullable Integer property "second" that SecondPropertyReference reads and writes. */
public final class PairHolder {
    public Integer second;

    public final Integer getSecond() {
        return this.second;
    }

    public final void setSecond(Integer second) {
        this.second = second;
    }
}
