// Stand-in for the Facebook SDK's access token: who signed in, with which permissions. Parcelable.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken implements Parcelable {
    /** The expiry of the stand-in's tokens: they do not expire. */
    public static final Date DEFAULT_DATE = new Date(Long.MAX_VALUE);

    public final String token;
    public final String applicationId;
    public final String userId;
    public final Set<String> permissions;
    public final Set<String> declinedPermissions;
    public final Date expires;
    public final Date lastRefresh;

    /** Hears how a refresh of the current token ended. */
    public interface AccessTokenRefreshCallback {
        void OnTokenRefreshed(AccessToken accessToken);

        void OnTokenRefreshFailed(FacebookException exception);
    }

    public AccessToken(String token, String applicationId, String userId, Collection<String> permissions,
                       Collection<String> declinedPermissions, Date expires, Date lastRefresh) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
        // A null collection throws NullPointerException in this stub, and the sets stay
        // modifiable, unlike the Facebook SDK's AccessToken, which takes null permissions as none
        // and keeps them unmodifiable.
        this.permissions = new HashSet<>(permissions);
        this.declinedPermissions = new HashSet<>(declinedPermissions);
        this.expires = expires;
        this.lastRefresh = lastRefresh;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(token);
        out.writeString(applicationId);
        out.writeString(userId);
        out.writeStringList(new ArrayList<>(permissions));
        out.writeStringList(new ArrayList<>(declinedPermissions));
        out.writeLong(expires.getTime());
        out.writeLong(lastRefresh.getTime());
    }

    public static final Creator<AccessToken> CREATOR = new Creator<AccessToken>() {
        @Override
        public AccessToken createFromParcel(Parcel in) {
            return new AccessToken(in.readString(), in.readString(), in.readString(), in.createStringArrayList(),
                    in.createStringArrayList(), new Date(in.readLong()), new Date(in.readLong()));
        }

        @Override
        public AccessToken[] newArray(int size) {
            return new AccessToken[size];
        }
    };
}
