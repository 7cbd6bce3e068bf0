/*
 * Wraps one Product and defers equality, hash and text form to it, so two items are equal exactly
 * when their products are equal.
 */
package unnamed;

public final class OrderItem {
   public final Product product;

   public OrderItem(Product product) {
      this.product = product;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof OrderItem) {
            OrderItem item = (OrderItem)other;
            if (this.product.equals(item.product)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.product.hashCode();
   }

   @Override
   public String toString() {
      return "OrderItem(product=" + this.product + ")";
   }
}
