package app.core;

/** kotlinx.coroutines ChannelIterator, under the name SuspendableSequence.iterator returns. */
public interface SequenceIterator extends kotlinx.coroutines.channels.ChannelIterator {
}
