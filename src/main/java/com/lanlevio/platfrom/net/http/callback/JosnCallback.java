package com.lanlevio.platfrom.net.http.callback;

/**
 * Answer of a platform server request, on the main thread.
 */
public interface JosnCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception e);
}
