package handler

import repository.DepartureNotificationRepository

/** Marks a trip's departure reminder as shown. */
class NotificationHandler(val repository: DepartureNotificationRepository)
