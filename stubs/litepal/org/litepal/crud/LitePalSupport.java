// Stand-in for the SQLite ORM library's row base class: save() stores the object's fields as a row.
package org.litepal.crud;

import android.util.Log;

import org.litepal.Db;

public class LitePalSupport {

    private long baseObjId;

    public long getBaseObjId() { return baseObjId; }

    public boolean save() {
        try {
            return Db.save(this) > 0;
        } catch (Exception e) {
            Log.e("LitePal", "save failed", e);
            return false;
        }
    }
}
