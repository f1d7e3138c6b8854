package app.core;

/**
 * The read-aloud player's "prepared" callback (SessionManager.startPlayer passes kind 10 with the
 * new player): unless a newer player replaced it, the player counts as playing, gets the chosen
 * speed, starts when playback is wanted (SessionManager.isLoading), and the state is reported.
 */
public final class PlayerCallback implements Action {
    public final int kind;
    public final HandlerHolder holder;

    public PlayerCallback(int kind, HandlerHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object a() {
        if (SessionManager.player == holder) {
            SessionManager.isPlaying = true;
            SessionManager.applySpeed(holder);
            if (SessionManager.isLoading) {
                holder.player.start();
            }
            SessionManager.refreshQueue();
        }
        return kotlin.Unit.INSTANCE;
    }
}
