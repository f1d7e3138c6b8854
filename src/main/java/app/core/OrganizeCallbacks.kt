package app.core

/** QuestionParser.organize / SseSummaryCollector: told once the streamed reply names its subject and keywords. */
fun interface BatchFilter {
    fun onSubjectAndKeywords(subject: String, keywords: List<String>)
}

/** QuestionParser.organize: receives the finished (merged) result. */
fun interface KeyLookup {
    fun invoke(result: BatchResult)
}
