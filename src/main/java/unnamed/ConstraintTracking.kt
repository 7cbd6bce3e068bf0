/*
 * Suspends until the tracker's flow emits a ConstraintsNotMet state, logging every emission on the
 * way, and returns that state's reason code.
 */
package unnamed

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

private val TAG = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")

internal suspend fun ConstraintsTracker.runConstraintTracking(input: WorkSpec): Int {
  return track(input)
    .onEach { WorkLogger.get().debug(TAG, "Constraints changed for $input") }
    .filterIsInstance<ConstraintsNotMet>()
    .first()
    .reason
}
