/*
 * Immutable record of one cloud speech job for a chapter: the chapter ref, a key, job id, index
 * offset, voice gender, rate and an optional job object. withJob copies an entry with only the job
 * swapped, while equals, hashCode and toString cover the seven constructor fields; chapter is left
 * out of them because it always holds the same object as ref.
 */
package app.core;

public final class CloudTtsJobEntry {
    public final ChapterRef ref;
    public final String key;
    public final String jobId;
    public final int indexOffset;
    public final String gender;
    public final int rate;
    public final CloudTtsJob job;
    /** ref under the name SpeechDialogContent reads. */
    public final ChapterRef chapter;

    /**
     * Only ref and key go through Checks.requireNotNull here; jobId, gender and job are stored
     * without any check.
     */
    public CloudTtsJobEntry(ChapterRef ref, String key, String jobId, int indexOffset, String gender, int rate, CloudTtsJob job) {
        Checks.requireNotNull("ref", ref);
        Checks.requireNotNull("key", key);
        this.ref = ref;
        this.chapter = ref;
        this.key = key;
        this.jobId = jobId;
        this.indexOffset = indexOffset;
        this.gender = gender;
        this.rate = rate;
        this.job = job;
    }

    /**
     * Builds a new entry from every field of entry except job, which comes from the argument;
     * entry itself is not changed.
     */
    public static CloudTtsJobEntry withJob(CloudTtsJobEntry entry, CloudTtsJob job) {
        ChapterRef ref = entry.ref;
        String key = entry.key;
        String jobId = entry.jobId;
        int indexOffset = entry.indexOffset;
        String gender = entry.gender;
        int rate = entry.rate;
        Checks.requireNotNull("ref", ref);
        Checks.requireNotNull("key", key);
        return new CloudTtsJobEntry(ref, key, jobId, indexOffset, gender, rate, job);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloudTtsJobEntry)) {
            return false;
        }
        CloudTtsJobEntry entry = (CloudTtsJobEntry) other;
        // Reference fields are compared through Checks.isEqual and the two ints with !=; the first
        // difference returns false.
        if (!Checks.isEqual(this.ref, entry.ref)) {
            return false;
        }
        if (!Checks.isEqual(this.key, entry.key)) {
            return false;
        }
        if (!Checks.isEqual(this.jobId, entry.jobId)) {
            return false;
        }
        if (this.indexOffset != entry.indexOffset) {
            return false;
        }
        if (!Checks.isEqual(this.gender, entry.gender)) {
            return false;
        }
        if (this.rate != entry.rate) {
            return false;
        }
        if (!Checks.isEqual(this.job, entry.job)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields into a running hash with multiplier 31 in constructor order, starting
        // from ref's hash times 31; ref is non-null here because the constructor requires it.
        int hashCode = JsonBuilders.hashString(JsonBuilders.hashString(this.ref.hashCode() * 31, 31, this.key), 31, this.jobId);
        int withGender = JsonBuilders.hashString(JsonBuilders.hashInt(this.indexOffset, hashCode, 31), 31, this.gender);
        int f = JsonBuilders.hashInt(this.rate, withGender, 31);
        CloudTtsJob job = this.job;
        // A null job adds nothing, so the hash is then just the folded value of the other six
        // fields.
        return f + (job == null ? 0 : job.hashCode());
    }

    @Override
    public final String toString() {
        ChapterRef ref = this.ref;
        String key = this.key;
        String jobId = this.jobId;
        int indexOffset = this.indexOffset;
        String gender = this.gender;
        int rate = this.rate;
        CloudTtsJob job = this.job;
        StringBuilder sb = new StringBuilder("CloudTtsJobEntry(ref=");
        sb.append(ref);
        sb.append(", key=");
        sb.append(key);
        sb.append(", jobId=");
        sb.append(jobId);
        sb.append(", indexOffset=");
        sb.append(indexOffset);
        sb.append(", gender=");
        sb.append(gender);
        sb.append(", rate=");
        sb.append(rate);
        sb.append(", job=");
        sb.append(job);
        sb.append(")");
        return sb.toString();
    }
}
