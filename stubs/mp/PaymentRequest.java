/*
 * Stand-in for mp.PaymentRequest of the mobile payment SDK (no registry serves it): what a payment
 * is for, made with its PaymentRequestBuilder.
 */
package mp;

public class PaymentRequest {
    final String serviceId;
    final String appSecret;
    final String displayString;
    final String productName;
    final boolean consumable;
    final int icon;

    PaymentRequest(PaymentRequestBuilder builder) {
        serviceId = builder.serviceId;
        appSecret = builder.appSecret;
        displayString = builder.displayString;
        productName = builder.productName;
        consumable = builder.consumable;
        icon = builder.icon;
    }

    public static class PaymentRequestBuilder {
        private String serviceId;
        private String appSecret;
        private String displayString;
        private String productName;
        private boolean consumable;
        private int icon;

        public PaymentRequestBuilder setService(String serviceId, String appSecret) {
            this.serviceId = serviceId;
            this.appSecret = appSecret;
            return this;
        }

        public PaymentRequestBuilder setDisplayString(String displayString) {
            this.displayString = displayString;
            return this;
        }

        public PaymentRequestBuilder setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public PaymentRequestBuilder setConsumable(boolean consumable) {
            this.consumable = consumable;
            return this;
        }

        public PaymentRequestBuilder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public PaymentRequest build() {
            return new PaymentRequest(this);
        }
    }
}
