/*
 * Sets NetCallback's type to Result<T>, so subclasses handle responses wrapped in Result.
 */
package com.alrilia.user.net;

import com.alrilia.user.retorfit.NetCallback;

public abstract class MyCallback<T> extends NetCallback<Result<T>> {
}
