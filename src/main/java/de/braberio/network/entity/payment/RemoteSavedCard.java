package de.braberio.network.entity.payment;

/** A card saved for the shopper: its brand and masked number, and the shopper it belongs to. */
public final class RemoteSavedCard {
    public int id;
    public String brand;
    public String maskedNumber;
    public String shopperReference;
}
