// Stand-in for Play Asset Delivery's pack type resolver (unreached).
package unnamed;

public interface PackTypeResolver {
    String resolve(String packName);
}
