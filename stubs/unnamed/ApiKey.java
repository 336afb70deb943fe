// Stand-in for the Play services API client internals' API key (unreached).
package unnamed;

public interface ApiKey {
}
