// Stand-in for AndroidX's notification builder: keeps the fields the caller sets and builds the
// platform Notification on the given channel.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class NotificationBuilder {
    private static final int MAX_LENGTH = 5 * 1024;
    private final Context context;
    private final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence limitCharSequenceLength(CharSequence cs) {
        return cs != null && cs.length() > MAX_LENGTH ? cs.subSequence(0, MAX_LENGTH) : cs;
    }

    public void setFlag(int flag, boolean on) {
        notification.flags = on ? notification.flags | flag : notification.flags & ~flag;
    }

    /**
     * Only the small icon, time, title, text, content intent and flags reach the built
     * notification here, while AndroidX's builder carries every field it was given.
     */
    public Notification build() {
        Notification.Builder b = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        Notification n = b.setSmallIcon(notification.icon).setWhen(notification.when)
                .setContentTitle(contentTitle).setContentText(contentText)
                .setContentIntent(contentIntent).build();
        n.flags |= notification.flags;
        return n;
    }
}
