package dismissal

import repository.GeofencingNotificationRepository

/** Checks and marks a trip's arrival notice as shown. */
class DismissGeofencingNotification(val repository: GeofencingNotificationRepository)
