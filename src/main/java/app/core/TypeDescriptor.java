package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx-serialization's SerialDescriptor under the app's name. */
public interface TypeDescriptor extends SerialDescriptor {
}
