// Stand-in for the Play Games entry points: a new sign-in client (primary) with its auth client
// (secondary), or a new achievements client, each time. All reach the one games service.
package unnamed;

public final class SessionPersister {
    public static MultiRoleHolder getSignInHolder() {
        ApiCaller api = new ApiCaller(1, ApiOptions.forApplication(SdkState.getApplication()));
        return new MultiRoleHolder(0, new PlaySignInClient(api), api);
    }

    public static AchievementsApi getAchievementsApi() {
        return new AchievementsApi(new ApiCaller(3, ApiOptions.forApplication(SdkState.getApplication())));
    }
}
