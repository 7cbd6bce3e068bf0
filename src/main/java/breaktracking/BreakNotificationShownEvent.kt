package breaktracking

/** Tracked once per ride when its break notification is first shown. */
class BreakNotificationShownEvent {
    override fun toString(): String = "break_notification_shown"
}
