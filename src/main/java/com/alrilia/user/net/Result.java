package com.alrilia.user.net;

/**
 * The backend's answer around a payload of type T.
 */
public class Result<T> {
}
