package de.braberio.network.entity.order.search;

import java.util.List;

/** The orders that an order search found. */
public final class RemoteOrderSearchResponse {
    public List<RemoteFoundOrder> orders;
}
