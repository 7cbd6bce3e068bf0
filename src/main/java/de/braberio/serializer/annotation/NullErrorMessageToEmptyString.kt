package de.braberio.serializer.annotation

import com.squareup.moshi.JsonQualifier

/**
 * A String read through this qualifier turns a JSON null into "".
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class NullErrorMessageToEmptyString
