/*
 * A Function2 that holds the arguments for one of two composable cards; invoke, called with a
 * Composer, draws the card that kind selects.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentBlock implements Function2
{
    /**
     * kind is 0 from the constructor taking an Action payload and 1 from the one taking a String
     * payload, so the casts in invoke always match the stored payload.
     */
    public final int kind;
    public final String title;
    public final String subtitle;
    public final Object payload;
    public final Function2 action;
    public final boolean expanded;
    public final i60 style;
    public final int widthDp;
    public final int heightDp;
    
    public ContentBlock(final String title, final String subtitle, final Action payload, final Function2 action, final boolean expanded, final i60 style, final int widthDp, final int heightDp) {
        super();
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.payload = payload;
        this.action = action;
        this.expanded = expanded;
        this.style = style;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
    
    public ContentBlock(final String title, final String subtitle, final boolean expanded, final String payload, final Function2 action, final i60 style, final int widthDp, final int heightDp) {
        super();
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.expanded = expanded;
        this.payload = payload;
        this.action = action;
        this.style = style;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
    
    /**
     * The second argument is not read. Both branches pass widthDp through AppUiHelpers.render with
     * its lowest bit set, so 4 becomes 5 and 5 stays 5, and pass heightDp as the last argument.
     */
    @Override
    public Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final Composer composer = (Composer)o;
                final int changedFlags = AppUiHelpers.render(this.widthDp | 0x1);
                // StatusCard takes expanded before the payload, while ActionCard takes the action
                // before expanded; keep these orders when editing either call.
                AppUtils5.StatusCard(this.title, this.subtitle, this.expanded, (String)this.payload, this.action, this.style, composer, changedFlags, this.heightDp);
                return Unit.INSTANCE;
            }
            case 0: {
                final Action action = (Action)this.payload;
                final Composer composer = (Composer)o;
                final int changedFlags = AppUiHelpers.render(this.widthDp | 0x1);
                Dispatch.ActionCard(this.title, this.subtitle, action, this.action, this.expanded, this.style, composer, changedFlags, this.heightDp);
                return Unit.INSTANCE;
            }
        }
    }
}
