/*
 * Reports a question's validation result and whether to hide the default submit button.
 */
package com.talsano.surveys.entities.models

data class QuestionValidationState(
    val isSuccess: Boolean,
    val hideDefaultSubmitButton: Boolean
)
