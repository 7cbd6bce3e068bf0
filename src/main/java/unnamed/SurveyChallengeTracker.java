/*
 * Adds and removes challenge entries, matched by id, in the survey manager's shared challenge set.
 * Both methods return early unless the SDK state is both enabled and initialized, and log an error
 * if the runtime singleton is missing. Otherwise they work under the manager's lock: build a new
 * set, store it, persist it with a method reference, and then refresh the manager.
 */
package unnamed;

import android.util.Log;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SurveyChallengeTracker {

    public final SdkState sdkState;

    public SurveyChallengeTracker(SdkState sdkState) {
        // A null state fails at construction rather than on first use.
        sdkState.getClass();
        this.sdkState = sdkState;
    }

    public final void recordChallenge(String challengeId) {
        this.sdkState.getClass();
        if (!this.sdkState.enabled || !this.sdkState.initialized) {
            return;
        }
        SdkRuntime runtime = SdkRuntime.instance;
        if (runtime != null) {
            // ensureReady runs before the manager is read from the singleton.
            runtime.ensureReady();
            SurveyManager manager = (SurveyManager) SdkRuntime.instance.surveyManager;
            manager.getClass();
            synchronized (manager.lock) {
                Set<Challenge> current = (Set<Challenge>) manager.challengeStore.challenges;
                boolean alreadyRecorded = false;
                // The instanceof test always holds for a Set, so this only skips the scan when the
                // set is empty.
                if (!(current instanceof Collection) || !current.isEmpty()) {
                    Iterator<Challenge> it = current.iterator();
                    while (it.hasNext()) {
                        // The first entry with a matching id is enough to skip insertion, so a
                        // repeated id keeps its first timestamp instead of adding a second entry.
                        if (it.next().id.equals(challengeId)) {
                            alreadyRecorded = true;
                            break;
                        }
                    }
                }
                if (!alreadyRecorded) {
                    // The set with a new challenge added, stamped with the current wall-clock
                    // milliseconds, is stored back and then persisted.
                    Set updated = SetOperations.plus(current, new Challenge(challengeId, System.currentTimeMillis()));
                    manager.challengeStore.challenges = updated;
                    manager.persistence.save(updated, new MethodRef(0, manager, SurveyManager.class, "challengeSurveys", "challengeSurveys()V", 0, 20));
                }
                // The refresh runs whether or not the set changed.
                manager.refresh();
            }
        } else {
            // Logs instead of throwing, so calls made before initialisation have no effect apart
            // from this log line.
            Log.e("TalsanoSDK/8.1.1", "You need to initialize the SDK before using its methods.");
        }
    }

    public final void removeChallenge(String challengeId) {
        this.sdkState.getClass();
        if (!this.sdkState.enabled || !this.sdkState.initialized) {
            return;
        }
        SdkRuntime runtime = SdkRuntime.instance;
        if (runtime != null) {
            runtime.ensureReady();
            SurveyManager manager = (SurveyManager) SdkRuntime.instance.surveyManager;
            manager.getClass();
            synchronized (manager.lock) {
                Set<Challenge> current = (Set<Challenge>) manager.challengeStore.challenges;
                Iterator<Challenge> it = current.iterator();
                // Finds the first entry with the given id. If none matches, nothing is stored or
                // saved, but the manager is still refreshed.
                Challenge found = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Challenge next = it.next();
                    if (next.id.equals(challengeId)) {
                        found = next;
                        break;
                    }
                }
                Challenge challenge = found;
                if (challenge != null) {
                    current.getClass();
                    // Rebuilds an insertion-ordered set sized for the current count and leaves out
                    // only the first entry equal to the match. E.g. for entries A, B, C with B
                    // matching, the new set holds A, C in that order.
                    Set linkedHashSet = new LinkedHashSet(MapCapacity.forSize(current.size()));
                    // drop only the first matching entry
                    boolean removed = false;
                    for (Object obj : current) {
                        boolean add = true;
                        if (!removed && Equality.areEqual(obj, challenge)) {
                            removed = true;
                            add = false;
                        }
                        if (add) {
                            linkedHashSet.add(obj);
                        }
                    }
                    Set set = linkedHashSet;
                    manager.challengeStore.challenges = set;
                    manager.persistence.save(set, new MethodRef(0, manager, SurveyManager.class, "challengeSurveys", "challengeSurveys()V", 0, 21));
                }
                manager.refresh();
            }
        } else {
            // Same handling as in recordChallenge when the runtime singleton is missing.
            Log.e("TalsanoSDK/8.1.1", "You need to initialize the SDK before using its methods.");
        }
    }
}
