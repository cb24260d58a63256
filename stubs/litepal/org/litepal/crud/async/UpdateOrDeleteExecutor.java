// Stand-in for the SQLite ORM library: an async update or delete; listen() runs it and reports the row count.
package org.litepal.crud.async;

import org.litepal.Db;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.concurrent.Callable;

public class UpdateOrDeleteExecutor {

    private final Callable<Integer> work;

    public UpdateOrDeleteExecutor(Callable<Integer> work) { this.work = work; }

    public void listen(final UpdateOrDeleteCallback callback) {
        Db.async(work, callback == null ? null : callback::onFinish);
    }
}
