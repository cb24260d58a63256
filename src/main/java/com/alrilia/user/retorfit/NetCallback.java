package com.alrilia.user.retorfit;

import retrofit2.Callback;

/**
 * A Retrofit callback for answers of type T.
 */
public abstract class NetCallback<T> implements Callback<T> {
}
