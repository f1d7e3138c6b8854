package app.core;

public final class AppScopes {
    public static CurrentScope current;
    public static final AppScope scope;
    public static final androidx.compose.runtime.MutableState state;

    static {
        TaskDispatcher dispatcher = DispatcherDefaults.DEFAULT;
        scope = StudyScreenKt.SectionContent(MainDispatcherHolder.dispatcher);
        state = ChapterPanel.createState(null);
    }
}
