package app.core;

/** kotlinx.coroutines Job, under the name ChildLink.getParent returns. */
public interface JobHandle extends kotlinx.coroutines.Job {
}
