// Stand-in for Play Asset Delivery's logger (unreached).
package unnamed;

public interface PackLogger {
    void error(String message);

    void info(String format, Object[] args);
}
