package checker

import repository.DepartureNotificationRepository

/** Whether a trip's departure reminder is still to be shown. */
class NotificationChecker(val repository: DepartureNotificationRepository)
