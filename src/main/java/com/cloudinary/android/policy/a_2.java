package com.cloudinary.android.policy;

/**
 * An upload policy that additionally holds an int value set through its builder (5 by default).
 */
public class a_2 extends UploadPolicy {

    private final int a;

    private a_2(NetworkType networkType, boolean requiresCharging, boolean requiresIdle,
                int maxConcurrentRequests, long maxFileSize, BackoffPolicy backoffPolicy, int maxRetries) {
        super(networkType, requiresCharging, requiresIdle, maxConcurrentRequests, maxFileSize, backoffPolicy);
        a = maxRetries;
    }

    /**
     * Returns a policy built with the builder's default values.
     * @return the default policy
     */
    public static com.cloudinary.android.policy.a_2 a() {
        return new a_3().a();
    }

    /**
     * Returns the value set on the builder.
     * @return the value, 5 by default
     */
    public int b() {
        return a;
    }

    /**
     * Builder for this policy.
     */
    public static final class a_3 extends UploadPolicy.a_2<a_3> {
        private int g;

        /**
         * Creates a new builder with default values.
         */
        public a_3() {
            g = 5;
        }

        /**
         * Builds the policy.
         *
         * @return the policy
         */
        public com.cloudinary.android.policy.a_2 a() {
            return new com.cloudinary.android.policy.a_2(a, b, c, d, e, f, g);
        }
    }
}
