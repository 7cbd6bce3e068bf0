package com.talsano.surveys.entities.models

/**
 * Built with only a uuid, the verification time stays null and the respondent is unverified.
 */
data class Respondent(
    val uuid: String,
    val verificationTimeMs: Long? = null
) {
    /**
     * Returns true if the respondent has a verification time.
     */
    fun isVerified(): Boolean = verificationTimeMs != null
}
