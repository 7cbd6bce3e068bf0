package helpers

/** Given to the station screen; the screen asks nothing of it yet. */
class PermissionHelper
