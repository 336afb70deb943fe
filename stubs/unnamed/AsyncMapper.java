// Stand-in for Guava's futures internals: async function (unreached).
package unnamed;

public interface AsyncMapper {
}
