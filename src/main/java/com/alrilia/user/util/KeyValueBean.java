/*
 * Holds a key string and a value string plus an int sort that has no getter and is used only for
 * ordering.
 */
package com.alrilia.user.util;

/**
 * One field of a bean as key and value, ordered by sort.
 */
public class KeyValueBean implements Comparable<KeyValueBean> {
    private String key;
    private String value;
    private int sort;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int compareTo(KeyValueBean o) {
        // Ascending by sort, so Collections.sort puts sort 1 before sort 2, and equal sorts
        // compare as 0.
        return Integer.compare(sort, o.sort);
    }
}
