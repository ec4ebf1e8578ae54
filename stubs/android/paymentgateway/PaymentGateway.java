/*
 * Stand-in for the payment gateway's SDK that PaymentFatchDataActivity hands an amount to. Billing is
 * not rebuilt: every payment answers unpaid, unless a test has called setPaidForTests, after which
 * payments answer paid with that reference number.
 */
package paymentgateway;

public final class PaymentGateway {
    private static String paidReferenceNo;

    private PaymentGateway() {
    }

    /** Pays the amount: the gateway's reference number when paid, null when unpaid. */
    public static String pay(String amount) {
        return amount == null ? null : paidReferenceNo;
    }

    /** For tests only: later payments answer paid with this reference (null: unpaid again). */
    public static void setPaidForTests(String referenceNo) {
        paidReferenceNo = referenceNo;
    }
}
