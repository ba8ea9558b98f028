/*
 * Gives empty bodies to three BaseCallback hooks, so subclasses override only the ones they need.
 */
package com.lorvitix.yifenceng.retrofit;

import retrofit2.Response;

public abstract class SimpleCallback<T> extends BaseCallback<T> {
    @Override
    public void onResponse(Response response) {

    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    public void onEmpty(String message) {

    }
}
