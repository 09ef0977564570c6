package app.db.post;

public interface PostDao {
}
