/*
 * Immutable snapshot of text-to-speech playback. It holds the session, the playing flag, the item
 * and segment positions with their totals, the loop mode, an optional sleep timer in minutes, and
 * the minimized flag. equals, hashCode and toString cover all nine fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TtsPlayState {
    public final SessionData session;
    public final boolean playing;
    public final int itemIndex;
    public final int itemTotal;
    public final int segmentIndex;
    public final int segmentTotal;
    public final PlayMode loopMode;
    /**
     * May be null: equals compares it with areEqual, and hashCode counts null as 0.
     */
    public final Integer sleepTimerMinutes;
    public final boolean minimized;

    public TtsPlayState(final SessionData session, final boolean playing, final int itemIndex, final int itemTotal, final int segmentIndex, final int segmentTotal, final PlayMode loopMode, final Integer sleepTimerMinutes, final boolean minimized) {
        // loopMode is the only checked parameter; session and sleepTimerMinutes may be null.
        Intrinsics.checkNotNullParameter(loopMode, "loopMode");
        this.session = session;
        this.playing = playing;
        this.itemIndex = itemIndex;
        this.itemTotal = itemTotal;
        this.segmentIndex = segmentIndex;
        this.segmentTotal = segmentTotal;
        this.loopMode = loopMode;
        this.sleepTimerMinutes = sleepTimerMinutes;
        this.minimized = minimized;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof TtsPlayState) {
                final TtsPlayState other = (TtsPlayState)o;
                // A single differing field makes the states unequal; an object compared with
                // itself returns true without checking fields.
                if (!Intrinsics.areEqual(this.session, other.session) || this.playing != other.playing || this.itemIndex != other.itemIndex || this.itemTotal != other.itemTotal || this.segmentIndex != other.segmentIndex || this.segmentTotal != other.segmentTotal || this.loopMode != other.loopMode || !Intrinsics.areEqual(this.sleepTimerMinutes, other.sleepTimerMinutes) || this.minimized != other.minimized) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final SessionData session = this.session;
        // The hash starts from session's hash (0 when null) times 31. It then mixes in playing,
        // itemIndex, itemTotal, segmentIndex and segmentTotal in that order, each with factor 31.
        // loopMode, the timer and minimized are folded in by hand below.
        final int hash = HashHelpers.mixInt(this.segmentTotal, HashHelpers.mixInt(this.segmentIndex, HashHelpers.mixInt(this.itemTotal, HashHelpers.mixInt(this.itemIndex, HashChain.mixBoolean(((session == null) ? 0 : session.hashCode()) * 31, 31, this.playing), 31), 31), 31), 31);
        return ((this.loopMode.hashCode() + hash) * 31 + ((null == this.sleepTimerMinutes) ? 0 : this.sleepTimerMinutes.hashCode())) * 31 + Boolean.hashCode(this.minimized);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("TtsPlayState(session=");
        sb.append(this.session);
        sb.append(", playing=");
        sb.append(this.playing);
        sb.append(", itemIndex=");
        final int itemIndex = this.itemIndex;
        final int itemTotal = this.itemTotal;
        final int segmentIndex = this.segmentIndex;
        // Each appendIntPair call adds two counters, with the label strings passed between and
        // after them.
        MiscUtils.appendIntPair(sb, itemIndex, ", itemTotal=", itemTotal, ", segmentIndex=");
        MiscUtils.appendIntPair(sb, segmentIndex, ", segmentTotal=", this.segmentTotal, ", loopMode=");
        sb.append(this.loopMode);
        sb.append(", sleepTimerMinutes=");
        sb.append((Object)this.sleepTimerMinutes);
        sb.append(", minimized=");
        sb.append(this.minimized);
        sb.append(")");
        return sb.toString();
    }
}
