// Stand-in for Guava's futures internals: function (unreached).
package unnamed;

public interface Mapper {
}
