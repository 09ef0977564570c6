/*
 * Room insert adapter for stories. It binds the nine entity fields in column order into an INSERT
 * OR ABORT statement, so a constraint conflict aborts the statement with an exception rather than
 * replacing or skipping the row.
 */
package app.story.db;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public class StoryInsertAdapter extends EntityInsertionAdapter {

    public StoryInsertAdapter(StoryDaoImpl storyDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns a storyId of 0 into NULL and passes any other id through unchanged.
        return "INSERT OR ABORT INTO `stories` (`id`,`author_id`,`image`,`video`,`pk`,`timestamp_post`,`width`,`height`,`timestamp_download`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object item) {
        StoryEntity storyEntity = (StoryEntity) item;
        statement.bindLong(1, storyEntity.storyId);
        statement.bindLong(2, storyEntity.authorId);
        String displayUrl = storyEntity.displayUrl;
        // A URL can be null here because the entity fields are public and can be reassigned after
        // construction.
        if (displayUrl == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, displayUrl);
        }
        String videoUrl = storyEntity.videoUrl;
        if (videoUrl == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, videoUrl);
        }
        statement.bindLong(5, storyEntity.pk);
        statement.bindLong(6, storyEntity.postTimestamp);
        statement.bindLong(7, storyEntity.width);
        statement.bindLong(8, storyEntity.height);
        statement.bindLong(9, storyEntity.downloadTimestamp);
    }
}
