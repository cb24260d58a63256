// Stand-in for the SQLite ORM library: an async find; listen() runs it and hands the rows to the callback.
package org.litepal.crud.async;

import org.litepal.Db;
import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;
import java.util.concurrent.Callable;

public class FindMultiExecutor<T> {

    private final Callable<List<T>> query;

    public FindMultiExecutor(Callable<List<T>> query) { this.query = query; }

    public void listen(final FindMultiCallback<T> callback) {
        Db.async(query, callback == null ? null : callback::onFinish);
    }
}
