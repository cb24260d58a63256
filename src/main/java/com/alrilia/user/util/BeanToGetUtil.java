package com.alrilia.user.util;

import android.util.ArrayMap;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps a bean's own declared fields, not inherited ones, to text through their public getters.
 * Only String and int fields are kept.
 */
public class BeanToGetUtil {

    public static ArrayMap<String,String> getGetValue(Object object) {
        ArrayMap<String,String> getValue = new ArrayMap<>();
        Field[] fields = object.getClass().getDeclaredFields();
        for (Field bean : fields) {
            // A field with no public getter reads as "", not null. It still passes this check and
            // is stored as an empty string.
            if (BeanToGetUtil.getFieldValueByName(bean.getName(), object)
                    != null) {
                if (bean.getType() == String.class) {
                    getValue.put(bean.getName(), (String) BeanToGetUtil.getFieldValueByName(bean.getName(), object));
                }

                if (bean.getType() == int.class) {
                    getValue.put(bean.getName(), String.valueOf(BeanToGetUtil.getFieldValueByName(bean.getName(), object)));
                }
            }
        }
        return getValue;
    }

    /**
     * 根据属性名key获取属性值value
     *
     * @param fieldName 属性名key
     * @param o         某一个类
     * @return 属性的getter返回值，属性不存在时返回空字符串
     */
    public static Object getFieldValueByName(String fieldName, Object o) {
        try {
            // "name" gives "getName". Getters named "is..." are never tried. An empty field name
            // throws inside the try and yields "".
            String firstLetter = fieldName.substring(0, 1).toUpperCase();
            String getter = "get" + firstLetter + fieldName.substring(1);
            Method method = o.getClass().getMethod(getter);
            Object value = method.invoke(o);
            return value;
        } catch (Exception e) {
            System.out.println("属性不存在");
            return "";
        }
    }


    public static ArrayList<KeyValueBean> getGetValueList(Object object, List<String> names){
        ArrayList<KeyValueBean> getValue = new ArrayList<>();
        Field[] fields = object.getClass().getDeclaredFields();
        for (Field bean : fields) {
            if (names.contains(bean.getName())) {
                KeyValueBean keyValueBean = new KeyValueBean();
                keyValueBean.setKey(bean.getName());
                // Sort is the field's position in names, e.g. names [b, a] gives b 0 and a 1.
                keyValueBean.setSort(names.indexOf(bean.getName()));
                if (bean.getType() == String.class) {
                    keyValueBean.setValue((String) BeanToGetUtil.getFieldValueByName(bean.getName(), object));
                }

                if (bean.getType() == int.class) {
                    keyValueBean.setValue(String.valueOf(BeanToGetUtil.getFieldValueByName(bean.getName(), object)));
                }
                getValue.add(keyValueBean);
            }
        }
        Collections.sort(getValue);
        return getValue;
    }
}
