package com.bravatro.mobile.consumer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Purchase fare data object.
 */
public class PurchaseFare implements Serializable {
        
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = -7582122761857134309L;
        
        /** The cache key. */
        @SerializedName("cacheKey")
        private String cacheKey;
        
        /** The total. */
        @SerializedName("total")
        private double total;
        
        /** The refundable. */
        private boolean refundable;

	/**
	 * Gets the cache key.
	 * 
	 * @return the cache key
	 */
        public String getCacheKey() {
                // Null when the "cacheKey" key is missing.
                return cacheKey;
        }
        
        /**
         * Gets the total.
         * 
         * @return the total
         */
        public double getTotal() {
                // 0.0 when the "total" key is missing.
                return total;
        }
        
        /**
         * Checks if is refundable.
         * 
         * @return true, if is refundable
         */
        public boolean isRefundable() {
                // This field has no annotation, so Gson's default naming uses the field name
                // "refundable" as the key. It is false when absent.
                return refundable;
        }
        
        /**
         * Sets the cache key.
         * 
         * @param cacheKey
         *                the new cache key
         */
        public void setCacheKey(String cacheKey) {
                this.cacheKey = cacheKey;
        }
        
        /**
         * Sets the refundable.
         * 
         * @param isRefundable
         *                the new refundable
         */
        public void setRefundable(boolean isRefundable) {
                this.refundable = isRefundable;
        }
        
        /**
         * Sets the total.
         * 
         * @param total
         *                the new total
         */
        public void setTotal(double total) {
                this.total = total;
        }

}
