// Stand-in for the notification part of Firebase's remote message: its title and body, read
// from the message's gcm.notification.* extras.
package unnamed;

public final class ResponseMetadata {
    public final String title;
    public final String body;

    public ResponseMetadata(MetadataReader reader) {
        title = reader.getNotificationString("title");
        body = reader.getNotificationString("body");
    }
}
