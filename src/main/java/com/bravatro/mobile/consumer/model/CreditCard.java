package com.bravatro.mobile.consumer.model;

import java.io.Serializable;

/**
 * Data object for credit card.
 */
public class CreditCard implements Serializable {
        
        /** The Constant serialVersionUID. */
        private static final long serialVersionUID = -632680825741245871L;
        
        /** The card number. */
        private String cardNumber;
        
        /** The cvv2. */
        private String cvv2;
        
        /** The expiration. */
        private String expiration;
        
        /** The card type. */
        private int cardType;
        
        /** The expiration month. */
        private String expirationMonth;
        
        /** The expiration year. */
        private String expirationYear;

	/**
	 * Gets the card number.
	 * 
	 * @return the card number
	 */
        public String getCardNumber() {
                return cardNumber;
        }
        
        /**
         * Sets the card number.
         * 
         * @param cardNumber
         *                the new card number
         */
        public void setCardNumber(String cardNumber) {
                this.cardNumber = cardNumber;
        }
        
        /**
         * Gets the cvv2.
         * 
         * @return the cvv2
         */
        public String getCvv2() {
                return cvv2;
        }
        
        /**
         * Sets the cvv2.
         * 
         * @param cvv2
         *                the new cvv2
         */
        public void setCvv2(String cvv2) {
                this.cvv2 = cvv2;
        }
        
        /**
         * Gets the expiration.
         * 
         * @return the expiration date
         */
        public String getExpiration() {
                return expiration;
        }
        
        /**
         * Sets the expiration.
         * A value in month/year form is also split into expiration month and year.
         * @param expiration
         *                the new expiration
         */
        public void setExpiration(String expiration) {
                // A null expiration is stored, but the earlier month and year are kept.
                if (expiration != null) {
                        final String[] split = expiration.split("/");
                        // Only a value with exactly one slash is split: "12/25" gives month "12"
                        // and year "25". Values like "1225", or "12/" (split drops the trailing
                        // empty part), leave month and year as they were.
                        if (split.length == 2) {
                                this.expirationMonth = split[0];
                                this.expirationYear =  split[1];
                        }
                }
                
                // Stored unchanged in every case, so after an unsplittable value it can disagree
                // with the month and year.
                this.expiration = expiration;
        }
        
        /**
         * Gets the card type.
         * 
         * @return the card type
         */
        public int getCardType() {
                return cardType;
        }
        
        /**
         * Sets the card type.
         * @param cardType
         *                the new card type
         */
        public void setCardType( int cardType ) {
                this.cardType = cardType;
        }

        /**
         * Gets the expiration month.
         * 
         * @return the expiration month
         */
        public String getExpirationMonth() {
                // There is no setter. Only setExpiration changes this, and it stays null until a
                // two-part value is given.
                return expirationMonth;
        }

        /**
         * Gets the expiration year.
         * 
         * @return the expiration year
         */
        public String getExpirationYear() {
                return expirationYear;
        }
}
