package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A chapter row checkbox's onCheckedChange: hands (key, checked) to the row's toggle handler
 * (the list's (String, Boolean) -> Unit selection callback).
 */
public final class ChapterCheckToggle implements Function1<Object, Object> {
    public final Function2 toggleHandler;
    public final String key;

    public ChapterCheckToggle(Function2 toggleHandler, String key) {
        this.toggleHandler = toggleHandler;
        this.key = key;
    }

    @Override
    public Object invoke(Object checked) {
        this.toggleHandler.invoke(this.key, (Boolean) checked);
        return Unit.INSTANCE;
    }
}
