// Stand-in for the SQLite ORM library's query chain: select, where (clause + values), order, limit, offset.
package org.litepal;

import org.litepal.crud.async.FindMultiExecutor;

public class FluentQuery {

    String[] columns;
    String[] where;
    String order;
    int limit = -1;
    int offset;

    public FluentQuery select(String... columns) { this.columns = columns; return this; }
    public FluentQuery where(String... conditions) { this.where = conditions; return this; }
    public FluentQuery order(String column) { this.order = column; return this; }
    public FluentQuery limit(int value) { this.limit = value; return this; }
    public FluentQuery offset(int value) { this.offset = value; return this; }

    public <T> FindMultiExecutor<T> findAsync(final Class<T> modelClass) {
        final String[] c = columns;
        final String[] w = where;
        final String o = order;
        final int l = limit;
        final int off = offset;
        return new FindMultiExecutor<>(() -> Db.find(modelClass, c, w, o, l, off));
    }
}
