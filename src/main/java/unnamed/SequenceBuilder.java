/*
 * Empty abstract subclass of Kotlin's sequence-builder file class, adding nothing.
 */
package unnamed;

import kotlin.sequences.SequencesKt__SequenceBuilderKt;

public abstract class SequenceBuilder extends SequencesKt__SequenceBuilderKt {
}
