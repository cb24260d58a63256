// Stand-in for the SQLite ORM library: receives the rows changed by an async update or delete, on the main thread.
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
