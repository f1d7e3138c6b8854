package app.core;

/** One chapter of a points precharge (POST /api/points/local-tts): its knowledge-point count, characters and id. */
public final class ChapterStat {
    public final int knowledgeCount;
    public final int chars;
    public final String chapterId;

    public ChapterStat(int knowledgeCount, int chars, String chapterId) {
        this.knowledgeCount = knowledgeCount;
        this.chars = chars;
        this.chapterId = chapterId;
    }
}
