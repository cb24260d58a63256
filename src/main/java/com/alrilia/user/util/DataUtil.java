package com.alrilia.user.util;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * <p>
 * 描述：数据库操作工具类
 * </p>
 */
public class DataUtil {

    private DataUtil() {

    }

    private static DataUtil dataUtil;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static DataUtil getInstance() {
        if (dataUtil == null) {
            synchronized (DataUtil.class) {
                if (dataUtil == null) {
                    dataUtil = new DataUtil();
                }

            }
        }
        return dataUtil;
    }

    /**
     * 指定列的数据的查询操作
     *
     * @param clazz    查询的表
     * @param where    查询数据的过滤条件
     * @param callback 查询结果回调
     * @param columns  查询列的一组列名
     */
    public void selectData(Class clazz, String where, FindMultiCallback callback,
                           String... columns) {
        // All queries run asynchronously, and results arrive only through callback.
        LitePal.select(columns).where(where).findAsync(clazz).listen(callback);
    }

    /**
     * where类型的数据库操作
     *
     * @param clazz    被操作的数据表
     * @param callback 查询结果回调
     * @param wheres   查询数据的过滤条件
     */
    public void selectData(Class clazz, FindMultiCallback callback, String... wheres) {
        // LitePal takes the first string as the condition and the rest as values for its "?"
        // placeholders, e.g. ("age > ?", "18").
        LitePal.where(wheres).findAsync(clazz).listen(callback);
    }

    /**
     * where类型数据的查询，后续增加了一个排序规则
     *
     * @param clazz    被操作的数据表
     * @param orderBy  排序规则
     * @param callback 查询结果回调
     * @param wheres   查询数据的过滤条件
     */
    public void selectDataOrder(Class clazz, String orderBy, FindMultiCallback callback, String... wheres) {
        LitePal.where(wheres).order(orderBy).findAsync(clazz).listen(callback);
    }

    /**
     * 异步查询clazz表中的全部数据
     *
     * @param clazz    被操作的数据表
     * @param callback 查询结果回调
     */
    public void selectData(Class clazz, FindMultiCallback callback) {
        LitePal.findAllAsync(clazz).listen(callback);
    }


    /**
     * 异步查询clazz表中的全部数据,后续参数为排序规则
     *
     * @param clazz    被操作的数据表
     * @param orderBy  排序规则
     * @param callback 查询结果回调
     */
    public void selectData(Class clazz, String orderBy, FindMultiCallback callback) {
        LitePal.order(orderBy).findAsync(clazz).listen(callback);
    }

    /**
     * 异步操作，在指定的表中按条件分页查询所需的数据
     *
     * @param clazz    被操作的数据表
     * @param where    查询条件
     * @param offset   分页偏移量，即跳过的数据条数
     * @param limit    分页限制，即每页数据的最大量
     * @param callback 查询结果回调
     */
    public void selectData(Class clazz, String where, int offset, int limit, FindMultiCallback callback) {
        // Offset counts skipped rows, so offset 20 with limit 10 returns rows 21 to 30 of the
        // match.
        LitePal.where(where).limit(limit).offset(offset).findAsync(clazz).listen(callback);
    }


    /**
     * 实体类对应的表，根据指定的id数据修改存储中的值
     *
     * @param clazz    被操作的数据表
     * @param values   修改值
     * @param id       数据id
     * @param callback 修改结果回调
     */
    public void updateItemData(Class clazz, ContentValues values, long id, UpdateOrDeleteCallback callback) {
        LitePal.updateAsync(clazz, values, id).listen(callback);
    }


    /**
     * 根据指定条件修改存储中的数据
     *
     * @param clazz      被操作的数据表
     * @param values     修改值
     * @param conditions 筛选条件
     * @param callback   修改结果回调
     */
    public void updateAllData(Class clazz, ContentValues values, String conditions, UpdateOrDeleteCallback callback) {
        LitePal.updateAllAsync(clazz, values, conditions).listen(callback);
    }


    /**
     * 删除存储中的部分表的全部数据
     *
     * @param callback 全部删除完成后的回调
     * @param clazz    待删除数据表
     */
    public void deleteData(OnFinishSelect callback, Class... clazz) {
        // Copied into a growable list because deleteTable removes entries as it goes. A fixed-size
        // list from Arrays.asList would throw there.
        List<Class> tableList = new ArrayList<>();
        for (Class aClass : clazz) {
            tableList.add(aClass);
        }
        deleteTable(tableList, callback);
    }

    /**
     * Tables are cleared one at a time in list order, and each starts only after the previous
     * delete reports back. The list passed in is emptied. An empty list calls back at once, and
     * rows affected are not checked.
     */
    public void deleteTable(List<Class> list, OnFinishSelect call) {
        if (list.isEmpty()) {
            call.onFinishSelect();
        } else {
            LitePal.deleteAllAsync(list.get(0)).listen(new UpdateOrDeleteCallback() {
                @Override
                public void onFinish(int rowsAffected) {
                    list.remove(0);
                    if (list.size() == 0) {
                        call.onFinishSelect();
                    } else {
                        deleteTable(list, call);
                    }
                }
            });
        }
    }


    /**
     * 实体类对应的表，根据指定的id数据删除存储中的值
     *
     * @param clazz    被操作的数据表
     * @param id       数据id
     * @param callback 删除结果回调
     */
    public void deleteItemData(Class clazz, long id, UpdateOrDeleteCallback callback) {
        LitePal.deleteAsync(clazz, id).listen(callback);
    }

}
