package de.braberio.serializer.annotation

import com.squareup.moshi.JsonQualifier

/**
 * A map read through this qualifier may come as an empty JSON array, which is read as null.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class OptionalMap
