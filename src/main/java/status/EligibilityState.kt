/*
 * A two-value enum, Eligible or NotEligible, carrying no data.
 */
package status

enum class EligibilityState { Eligible, NotEligible }
