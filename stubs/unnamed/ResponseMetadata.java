// Stand-in for the notification part of Firebase's remote message: its title (the field the caller
// names cachedMetadata) and body, read from the message's gcm.notification.* extras.
package unnamed;

public final class ResponseMetadata {
    public final String cachedMetadata;
    public final String body;

    public ResponseMetadata(MetadataReader reader) {
        cachedMetadata = reader.getNotificationString("title");
        body = reader.getNotificationString("body");
    }
}
