package availability

/**
 * A seat's availability in the seat map. The concrete shape is told by its "type" field; the
 * RemoteAvailability$... classes in network.entity.vehiclelayout implement it.
 */
interface RemoteAvailability
