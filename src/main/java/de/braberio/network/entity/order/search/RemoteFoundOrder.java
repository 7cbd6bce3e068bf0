package de.braberio.network.entity.order.search;

/** An order that an order search found: its id, uid, e-mail address and route. */
public final class RemoteFoundOrder {
    public String id;
    public String uid;
    public String email;
    public String from;
    public String to;
    public String departure;
}
