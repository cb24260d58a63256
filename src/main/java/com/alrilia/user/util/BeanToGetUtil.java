/*
 * Reads an object's properties through public no-argument getters and turns String and int fields
 * into text. The result is either a name-to-value map or a list of KeyValueBean entries limited
 * to, and indexed by, a caller's list of names. Both walk only the fields declared on the object's
 * own class and fetch each value through getFieldValueByName.
 */
package com.alrilia.user.util;

import android.util.ArrayMap;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BeanToGetUtil {

    public static ArrayMap<String,String> getGetValue(Object object) {
        ArrayMap<String,String> values = new ArrayMap<>();
        Field[] fields = object.getClass().getDeclaredFields();
        for (Field field : fields) {
            // A field without a matching getter yields "" rather than null, so it still passes
            // this check and is stored as an empty string.
            if (BeanToGetUtil.getFieldValueByName(field.getName(), object)
                    != null) {
                if (field.getType() == String.class) {
                    values.put(field.getName(), (String) BeanToGetUtil.getFieldValueByName(field.getName(), object));
                }

                // The getter returns a boxed Integer, so an int field holding 7 is stored as "7".
                if (field.getType() == int.class) {
                    values.put(field.getName(), String.valueOf(BeanToGetUtil.getFieldValueByName(field.getName(), object)));
                }
            }
        }
        return values;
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
            String firstLetter = fieldName.substring(0, 1).toUpperCase();
            // For "name" this builds "getName"; an empty field name throws here and ends in the
            // catch branch.
            String getter = "get" + firstLetter + fieldName.substring(1);
            Method method = o.getClass().getMethod(getter);
            return method.invoke(o);
        } catch (Exception e) {
            System.out.println("属性不存在");
            return "";
        }
    }


    public static ArrayList<KeyValueBean> getGetValueList(Object object, List<String> names){
        ArrayList<KeyValueBean> keyValues = new ArrayList<>();
        Field[] fields = object.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (names.contains(field.getName())) {
                KeyValueBean keyValueBean = new KeyValueBean();
                keyValueBean.setKey(field.getName());
                // The sort key is the field's position in names, e.g. 2 for the third name; fields
                // of types other than String or int keep this key and sort but get no value.
                keyValueBean.setSort(names.indexOf(field.getName()));
                if (field.getType() == String.class) {
                    keyValueBean.setValue((String) BeanToGetUtil.getFieldValueByName(field.getName(), object));
                }

                if (field.getType() == int.class) {
                    keyValueBean.setValue(String.valueOf(BeanToGetUtil.getFieldValueByName(field.getName(), object)));
                }
                keyValues.add(keyValueBean);
            }
        }
        // Requires KeyValueBean to be Comparable; the final order is whatever its comparison
        // defines.
        Collections.sort(keyValues);
        return keyValues;
    }
}
