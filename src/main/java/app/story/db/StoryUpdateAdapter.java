package app.story.db;

import q0.b0.a.f.i;
import q0.z.o;

public class StoryUpdateAdapter extends q0.z.b {

    public StoryUpdateAdapter(StoryDaoImpl storyDaoImpl, o database) {
        super(database);
    }

    @Override
    public String b() {
        // Rewrites every column of the row whose id matches. The WHERE id is the tenth parameter.
        return "UPDATE OR ABORT `stories` SET `id` = ?,`author_id` = ?,`image` = ?,`video` = ?,`pk` = ?,`timestamp_post` = ?,`width` = ?,`height` = ?,`timestamp_download` = ? WHERE `id` = ?";
    }

    @Override
    public void d(i statement, Object item) {
        StoryEntity storyEntity = (StoryEntity) item;
        // Positions 1 to 9 match the SET list. Unlike insert, an id of 0 is bound as 0 here.
        statement.f.bindLong(1, storyEntity.storyId);
        statement.f.bindLong(2, storyEntity.authorId);
        String displayUrl = storyEntity.displayUrl;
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
        // The same storyId is bound again for the WHERE clause, so the row is found by the id it
        // already has.
        statement.f.bindLong(10, storyEntity.storyId);
    }
}
