package domain

import de.braberio.network.entity.order.search.RemoteFoundOrder

/** The orders found on this device, by uid; the tickets screens read them. */
class TicketsRepository {
    private val orders = LinkedHashMap<String, RemoteFoundOrder>()

    @Synchronized
    fun save(found: List<RemoteFoundOrder>) {
        found.forEach { orders[it.uid] = it }
    }

    @Synchronized
    fun orders(): List<RemoteFoundOrder> = orders.values.toList()
}
