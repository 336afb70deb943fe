// Stand-in for the Play Games achievements client: its calls go through api.
package unnamed;

public final class AchievementsApi {
    public final Object api;

    AchievementsApi(ApiCaller api) {
        this.api = api;
    }
}
