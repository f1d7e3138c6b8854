/*
 * Parameterless action that drives the shared SessionManager playback state, chosen by kind. Kind
 * 0 steps to the previous entry, kind 1 toggles playback, kind 2 steps to the next entry, and any
 * other kind returns false. Kinds 0 and 2 wrap around the entry count, and kind 2 in book mode
 * also moves across entry lists.
 */
package app.core;

import android.os.Handler;
import kotlin.Unit;

public final class PlaybackAction implements Action {
    public final int kind;

    public PlaybackAction(int i) {
        this.kind = i;
    }

    @Override // app.core.Action
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                int entryCount = SessionManager.getEntryCount();
                if (entryCount != 0) {
                    // From the first entry, the fallback to entryCount wraps to the last one. With
                    // 5 entries, current 0 selects 4 and current 3 selects 2. With no entries
                    // nothing is selected.
                    SessionManager.selectItem(((SessionManager.currentId() != 0 ? SessionManager.currentId() : entryCount) - 1) + 0);
                }
                return unit;
            case 1:
                HandlerHolder handlerHolder = SessionManager.player;
                // Without a player the flag is set and the player is started, rather than the flag
                // being toggled.
                if (handlerHolder == null) {
                    SessionManager.isLoading = true;
                    SessionManager.startPlayer();
                } else {
                    Handler handler = handlerHolder.handler;
                    boolean wasLoading = SessionManager.isLoading;
                    SessionManager.isLoading = !wasLoading;
                    if (SessionManager.isPlaying) {
                        try {
                            // Command 2 when switching on, command 1 when switching off
                            if (!wasLoading) {
                                handler.post(new PlayerCommand(handlerHolder, 2));
                            } else {
                                handler.post(new PlayerCommand(handlerHolder, 1));
                            }
                        } catch (Throwable th) {
                            // A failure while posting is passed to createFailure with its result
                            // dropped, so the queue refresh below still runs.
                            StudyScreenKt.createFailure(th);
                        }
                    }
                    SessionManager.refreshQueue();
                }
                return unit;
            case 2:
                int entryCount2 = SessionManager.getEntryCount();
                if (entryCount2 != 0) {
                    // Playback moves to the next list only in book mode, with more than one list,
                    // at the last entry. The list index wraps by modulo, so 3 lists at index 2 go
                    // back to 0.
                    if (SessionManager.mode == PlayMode.BOOK && SessionManager.entries.size() > 1 && SessionManager.currentId() >= entryCount2 - 1) {
                        SessionManager.listIndex = (SessionManager.listIndex + 1) % SessionManager.entries.size();
                        SessionManager.playCurrent();
                    } else {
                        // Otherwise the next entry wraps, so 5 entries with current 4 select 0.
                        SessionManager.selectItem(((SessionManager.currentId() + 1) + 0) % entryCount2);
                    }
                }
                return unit;
            default:
                QuestionParser questionParser = QuestionParser.INSTANCE;
                return Boolean.FALSE;
        }
    }

    @Override
    public final Object a() {
        return invoke();
    }
}
