package permission

/** Whether the app holds a runtime permission. */
enum class PermissionState {
    Granted,
    Denied
}
