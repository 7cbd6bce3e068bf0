/*
 * Holds one shared RateLimiter, created at class load from a RateConfig of 20.
 */
package unnamed;

public abstract class LimiterHolder {
    public static final RateLimiter limiter = new RateLimiter(
        new RateConfig(20)
    );
}
