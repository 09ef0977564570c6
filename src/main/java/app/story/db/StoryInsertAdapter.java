package app.story.db;

import q0.b0.a.f.i;
import q0.z.o;

/**
 * Binds one StoryEntity into an insert on the stories table.
 */
public class StoryInsertAdapter extends q0.z.c {

    public StoryInsertAdapter(StoryDaoImpl storyDaoImpl, o database) {
        super(database);
    }

    @Override
    public String b() {
        // nullif binds an id of 0 as NULL and keeps any other id. OR ABORT makes a conflicting row
        // fail the statement.
        return "INSERT OR ABORT INTO `stories` (`id`,`author_id`,`image`,`video`,`pk`,`timestamp_post`,`width`,`height`,`timestamp_download`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public void d(i statement, Object item) {
        StoryEntity storyEntity = (StoryEntity) item;
        // Parameter positions 1 to 9 follow the column list in the statement text, so keep the two
        // in step.
        statement.f.bindLong(1, storyEntity.storyId);
        statement.f.bindLong(2, storyEntity.authorId);
        String displayUrl = storyEntity.displayUrl;
        // A null URL is bound as SQL NULL, not as text.
        if (displayUrl == null) {
            statement.f.bindNull(3);
        } else {
            statement.f.bindString(3, displayUrl);
        }
        String videoUrl = storyEntity.videoUrl;
        if (videoUrl == null) {
            statement.f.bindNull(4);
        } else {
            statement.f.bindString(4, videoUrl);
        }
        statement.f.bindLong(5, storyEntity.pk);
        statement.f.bindLong(6, storyEntity.postTimestamp);
        statement.f.bindLong(7, storyEntity.width);
        statement.f.bindLong(8, storyEntity.height);
        statement.f.bindLong(9, storyEntity.downloadTimestamp);
    }
}
