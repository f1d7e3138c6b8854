package app.core;

/** GUESS: the holder of the hour property that HourProperty reads and writes. */
public class TimeState {
    private Integer hour;

    public Integer getHour() {
        return this.hour;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }
}
