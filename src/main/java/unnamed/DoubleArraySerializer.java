/*
 * Serializer for double[] built on a generic primitive-array codec. Decoding appends values one at
 * a time into a growable DoubleBuffer, and encoding writes the first i elements in index order.
 * The shared instance uses the double element codec.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class DoubleArraySerializer extends PrimitiveArrayCodec {

    public static final DoubleArraySerializer instance = new DoubleArraySerializer(DoubleCodec.instance);

    public DoubleArraySerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int collectionSize(Object obj) {
        double[] array = (double[]) obj;
        array.getClass();
        return array.length;
    }

    @Override
    public final void readElement(CompositeReader decoder, int i, Object builder) {
        DoubleBuffer buffer = (DoubleBuffer) builder;
        buffer.getClass();
        // Values are appended in arrival order at buffer.size, so i only tells the decoder which
        // element to read. Capacity is ensured before the write so that position stays inside
        // values.
        double d = decoder.readDouble(descriptor, i);
        ArrayBuilders.ensureCapacity(buffer);
        double[] values = buffer.values;
        int position = buffer.size;
        buffer.size = position + 1;
        values[position] = d;
    }

    @Override
    public final Object toBuilder(Object obj) {
        double[] array = (double[]) obj;
        array.getClass();
        DoubleBuffer builder = new DoubleBuffer();
        // The buffer starts from the given array and its length, and reserve is then asked for 10
        // more slots before decoding continues.
        builder.values = array;
        builder.size = array.length;
        builder.reserve(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new double[0];
    }

    @Override
    public final void writeContent(CompositeWriter output, Object obj, int i) {
        double[] array = (double[]) obj;
        output.getClass();
        array.getClass();
        // Writes indices 0 to i-1; an i larger than the array length makes the indexing throw.
        for (int index = 0; index < i; index++) {
            output.writeDouble(descriptor, index, array[index]);
        }
    }

}
