package com.cloudinary.android.policy;

/**
 * The conditions and limits under which uploads run.
 */
public class UploadPolicy {

    private final NetworkType a;
    private final boolean b;
    private final boolean c;
    private final int d;
    private final long e;
    private final BackoffPolicy f;

    protected UploadPolicy(NetworkType networkType, boolean requiresCharging, boolean requiresIdle,
                           int maxConcurrentRequests, long maxFileSize, BackoffPolicy backoffPolicy) {
        this.a = networkType;
        this.b = requiresCharging;
        this.c = requiresIdle;
        this.d = maxConcurrentRequests;
        this.e = maxFileSize;
        this.f = backoffPolicy;
    }

    /**
     * The network an upload needs.
     */
    public enum NetworkType {
        ANY
    }

    /**
     * How retries are spaced.
     */
    public enum BackoffPolicy {
        EXPONENTIAL
    }

    /**
     * Base of the policy builders, holding the default values.
     *
     * @param <T> the concrete builder
     */
    public abstract static class a_2<T extends a_2<T>> {
        NetworkType a = NetworkType.ANY;
        boolean b = false;
        boolean c = false;
        int d = 1;
        long e = 0;
        BackoffPolicy f = BackoffPolicy.EXPONENTIAL;
    }
}
