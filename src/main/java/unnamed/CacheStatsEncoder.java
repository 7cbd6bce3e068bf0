/*
 * Encodes a CacheStats value into an EncodingContext as two fields, the current and maximum cache
 * size in bytes, under protobuf tags 1 and 2. The static initializer builds both field specs once,
 * and the shared INSTANCE reuses them on every call.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class CacheStatsEncoder implements FieldObjectEncoder {
    public static final CacheStatsEncoder INSTANCE = new CacheStatsEncoder();

    public static final FieldSpec currentCacheSizeField;

    static {
        ProtoFieldBuilder builder1 = ProtoFieldBuilder.builder();
        builder1.tag = 1;
        HashMap annotationMap1 = StringConcatHelper.mapOf(ProtoField.class, builder1.build());

        currentCacheSizeField = new FieldSpec("currentCacheSizeBytes", StringConcatHelper.toUnmodifiable(annotationMap1));

        ProtoFieldBuilder builder2 = ProtoFieldBuilder.builder();
        builder2.tag = 2;
        HashMap annotationMap2 = StringConcatHelper.mapOf(ProtoField.class, builder2.build());
        // This field is declared further down, but Java lets a static initializer assign a later
        // static final field by its simple name.
        maxCacheSizeField = new FieldSpec("maxCacheSizeBytes", StringConcatHelper.toUnmodifiable(annotationMap2));
    }

    public static final FieldSpec maxCacheSizeField;

    @Override
    public final void encode(Object object, Object context) throws IOException {
        CacheStats cacheStats = (CacheStats) object;
        EncodingContext encoderContext = (EncodingContext) context;
        encoderContext.add(currentCacheSizeField, cacheStats.currentCacheSizeBytes);
        encoderContext.add(maxCacheSizeField, cacheStats.maxCacheSizeBytes);
    }
}
