/*
 * Text-to-speech annotation holding one verbatim string; equality and hash code depend on that
 * string alone, so two annotations with equal text are interchangeable as set or map keys.
 */
package unnamed;

public final class VerbatimTtsAnnotation implements TtsAnnotation {
    public final String verbatim;

    public VerbatimTtsAnnotation(String verbatim) {
        this.verbatim = verbatim;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        // instanceof is false for null, so equals(null) returns false.
        if (!(object instanceof VerbatimTtsAnnotation)) return false;
        String string = ((VerbatimTtsAnnotation) object).verbatim;
        if (!this.verbatim.equals(string)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.verbatim.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("VerbatimTtsAnnotation(verbatim=");
        return MessageBuilder.append(stringBuilder, this.verbatim, ')');
    }
}
