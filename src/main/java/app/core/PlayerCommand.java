package app.core;

/** A command posted to the player's handler: 1 pauses, 2 (re)starts playback. */
public final class PlayerCommand implements Runnable {
    public final HandlerHolder holder;
    public final int command;

    public PlayerCommand(HandlerHolder holder, int command) {
        this.holder = holder;
        this.command = command;
    }

    @Override
    public void run() {
        if (command == 2) {
            holder.player.start();
        } else {
            holder.player.pause();
        }
    }
}
