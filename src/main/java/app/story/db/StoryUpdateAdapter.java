/*
 * Room update adapter for stories. It rewrites all nine columns of the row whose id equals the
 * entity's storyId, using UPDATE OR ABORT so a constraint conflict throws instead of being
 * resolved.
 */
package app.story.db;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public class StoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public StoryUpdateAdapter(StoryDaoImpl storyDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `stories` SET `id` = ?,`author_id` = ?,`image` = ?,`video` = ?,`pk` = ?,`timestamp_post` = ?,`width` = ?,`height` = ?,`timestamp_download` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object item) {
        StoryEntity storyEntity = (StoryEntity) item;
        // Slot 1 sets id to storyId and slot 10 matches on the same value, so an update never
        // moves a row to another id.
        statement.bindLong(1, storyEntity.storyId);
        statement.bindLong(2, storyEntity.authorId);
        String displayUrl = storyEntity.displayUrl;
        // A null URL, possible once the public field has been reassigned, is written as SQL NULL.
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
        statement.bindLong(10, storyEntity.storyId);
    }
}
