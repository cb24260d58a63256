// Stand-in for the SQLite ORM library's entry point: the async calls the project makes, over Android's SQLite.
package org.litepal;

import android.content.ContentValues;

import org.litepal.crud.async.FindMultiExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

public class LitePal {

    public static FluentQuery select(String... columns) { return new FluentQuery().select(columns); }
    public static FluentQuery where(String... conditions) { return new FluentQuery().where(conditions); }
    public static FluentQuery order(String column) { return new FluentQuery().order(column); }

    public static <T> FindMultiExecutor<T> findAllAsync(Class<T> modelClass) {
        return new FluentQuery().findAsync(modelClass);
    }

    public static UpdateOrDeleteExecutor updateAsync(final Class<?> modelClass, final ContentValues values, final long id) {
        return new UpdateOrDeleteExecutor(() -> Db.update(modelClass, values, "id = ?", new String[]{String.valueOf(id)}));
    }

    public static UpdateOrDeleteExecutor updateAllAsync(final Class<?> modelClass, final ContentValues values,
                                                        final String... conditions) {
        return new UpdateOrDeleteExecutor(() -> Db.update(modelClass, values, Db.clause(conditions), Db.args(conditions)));
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(final Class<?> modelClass, final String... conditions) {
        return new UpdateOrDeleteExecutor(() -> Db.delete(modelClass, Db.clause(conditions), Db.args(conditions)));
    }

    public static UpdateOrDeleteExecutor deleteAsync(final Class<?> modelClass, final long id) {
        return new UpdateOrDeleteExecutor(() -> Db.delete(modelClass, "id = ?", new String[]{String.valueOf(id)}));
    }
}
