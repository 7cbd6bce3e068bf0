package go

/**
 * A product in a cart item. The concrete product is told by its "type" field; the
 * RemoteCartProduct$... classes in network.entity.cartv1 implement it.
 */
interface RemoteCartProduct
