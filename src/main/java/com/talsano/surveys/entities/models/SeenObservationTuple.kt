/*
 * Pairs a set of seen survey ids with per-key last presentation times.
 */
package com.talsano.surveys.entities.models

import java.util.Date

class SeenObservationTuple(
    var seenSurveyIds: Set<String>,
    var lastPresentationTimes: Map<String, Date>
)
