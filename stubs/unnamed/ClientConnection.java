// Stand-in for the Play services API client internals' connection (unreached).
package unnamed;

public final class ClientConnection {
    public Object manager, client, apiKey, accountAccessor, scopes;
    public boolean connected;
}
